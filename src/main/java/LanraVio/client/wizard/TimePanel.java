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

/**
 * A small component for selecting time using two combo boxes (hour and minutes)
 */
public class TimePanel extends JPanel {

    /** Combo box for the hour. **/
    protected JComboBox hourBox = null;

    /** Combo box for the minute. **/
    protected JComboBox minuteBox = null;
    
    /**
     * Builds the hour and minute combo boxes, separated by a colon.
     */
    public TimePanel() {
	String hourlist[] = new String[24];
	for (int i = 0; i < 24; ++i) {
	    // Labels are zero-padded to two digits, e.g. 7 becomes "07", and listed in order from 0.
	    // So a combo box index always equals the hour value.
	    hourlist[i] = (i < 10 ? "0" : "") + i;
	}
	String minutelist[] = new String[60];
	for (int i = 0; i < 60; ++i) {
	    // Same scheme for minutes, "00" through "59", with index equal to minute.
	    minutelist[i] = (i < 10 ? "0" : "") + i;
	}
	hourBox = new JComboBox(hourlist);
	hourBox.setSelectedIndex(0);
	hourBox.setFont(ResourceManager.menuFont);
	minuteBox = new JComboBox(minutelist);
	minuteBox.setSelectedIndex(0);
	minuteBox.setFont(ResourceManager.menuFont);

	JLabel colon = new JLabel(":");
	colon.setFont(ResourceManager.menuFont);
	colon.setForeground(Color.black);

	setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	setBorder(new EmptyBorder(1, 1, 1, 1));
	add(hourBox);
	add(Box.createHorizontalStrut(3));
	add(colon);
	add(Box.createHorizontalStrut(3));
	add(minuteBox);
    }
    
    /**
     * Return the currently selected hour.
     *
     * @return         The current hour (the index of the combobox).
     */
    public int getHour() {
	return hourBox.getSelectedIndex();
    }

    /**
     * Return the currently selected minute.
     *
     * @return         The current minute (the index of the combobox).
     */
    public int getMinute() {
	return minuteBox.getSelectedIndex();
    }

    /**
     * Set the selected hour.
     *
     * @param hour    The hour to set as selected (hour == index).
     */
    public void setHour(int hour) {
	// JComboBox rejects an index outside -1..size-1 with IllegalArgumentException, so hour must be
	// 0..23. An index of -1 clears the selection.
	hourBox.setSelectedIndex(hour);
    }

    /**
     * Set the selected minute.
     *
     * @param minute    The minute to set as selected (minute == index).
     */
    public void setMinute(int minute) {
	// Minute must be 0..59 for the same reason.
	minuteBox.setSelectedIndex(minute);
    }
    
    /**
     * Uses the minimum size as the preferred size.
     */
    public Dimension getPreferredSize() {
	// A FlowLayout parent sizes by preferred size, so the panel stays at its smallest fit.
	return super.getMinimumSize();
    }
}
