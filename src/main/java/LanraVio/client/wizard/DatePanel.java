/*
 * Shows a date as three combo boxes for month, day and year in one row, separated by slash labels.
 * Months run from 1 to 12 and days from 1 to 31 whatever the month, and the year box holds only
 * "99". The getters and setters work with zero-based list positions rather than the shown numbers,
 * so month 3 is index 2. The preferred size equals the minimum size, so containers that honour
 * preferred sizes do not widen the panel.
 */
package LanraVio.client.wizard;

import com.sun.management.viper.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class DatePanel
    extends JPanel 
{
    protected JComboBox   monthBox          = null;
    protected JComboBox   dayBox            = null;
    protected JComboBox   yearBox           = null;



    public DatePanel() {
        int x;

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBorder(new EmptyBorder(1, 1, 1, 1));

        monthBox = new JComboBox();
        for(x=1; x<13; x++)
            monthBox.addItem("" + x);
        monthBox.setSelectedIndex(0);
        monthBox.setFont(ResourceManager.menuFont);

        dayBox  = new JComboBox();
        for(x=1; x<32; x++)
            dayBox.addItem("" + x);
        dayBox.setSelectedIndex(0);
        dayBox.setFont(ResourceManager.menuFont);

        yearBox = new JComboBox();
        for(x=99; x<100; x++)
        {
            yearBox.addItem("" + x);  
        }
        yearBox.setSelectedIndex(0);
        yearBox.setFont(ResourceManager.menuFont);

        JLabel l1 = new JLabel("/");
        l1.setFont(ResourceManager.menuFont);
        l1.setForeground(Color.black);
        add(monthBox);
        add(Box.createHorizontalStrut(3));
        add(l1);
        add(Box.createHorizontalStrut(3));
        add(dayBox);
        add(Box.createHorizontalStrut(3));
        JLabel l2 = new JLabel("/");
        l2.setFont(ResourceManager.menuFont);
        l2.setForeground(Color.black);
        add(l2);
        add(Box.createHorizontalStrut(3));
        add(yearBox);
    }
    /**
     * Returns the list position, so the day shown as "1" comes back as 0, and -1 if nothing is
     * selected.
     */
    public int getDay()
    {
        return dayBox.getSelectedIndex();
    }
    public int getMonth()
    {
        return monthBox.getSelectedIndex();
    }
    public int getYear()
    {
        return yearBox.getSelectedIndex();
    }
    /**
     * Takes a zero-based position. JComboBox throws IllegalArgumentException below -1 or at or
     * past the item count, and -1 clears the selection.
     */
    public void setDay(int day)
    {
        dayBox.setSelectedIndex(day);
    }
    public void setMonth(int month)
    {
        monthBox.setSelectedIndex(month);
    }
    public void setYear(int year)
    {
        yearBox.setSelectedIndex(year);
    }
    public Dimension getPreferredSize() {
        return super.getMinimumSize();
    }
}
