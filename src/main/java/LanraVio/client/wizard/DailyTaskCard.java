/*
 * Asks for a start time and one of three day patterns (every day, weekdays, or every N days) and
 * turns the choice into crontab fields. start reads the shared CrontabEntry from "ENTRY" and, for
 * an existing task, uses CrontabIdentifier to pick the matching radio button and period. The three
 * radio buttons share a ButtonGroup, and each selection change calls updateStatus, so forward
 * becomes enabled once any option is chosen. stop validates the day count, then writes the hour,
 * minute, month "*", day of month and weekday into the entry, plus a readable summary into
 * "TASKDETAIL".
 */
package LanraVio.client.wizard;

import LanraVio.CrontabEntry;

import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * This is a tricky class that asks the user for the time and what days
 * to run the task.  This includes Daily, Every Weekday, and Every x Days.
 */
public class DailyTaskCard
    extends VWizardCard
{
    /** contains the start time */
    protected TimePanel timePanel = null;
    /** contains the everyday radio button */
    protected JRadioButton daily = null;
    /** contains the weekday radio button */
    protected JRadioButton weekdays = null;
    /** contains the every x days radio button */
    protected JRadioButton every = null;
    /** contains how many days between each run */
    protected JTextField everyDays = null;
    /** contains label for every x days field */
    protected JLabel daysLabel = null;
    /** button group for all of the radio buttons */
    protected ButtonGroup bg = null;

    /**
     * Kept as a field because stop needs it for the text of its error dialogs.
     */
    protected ResourceBundle res;

    /** crontab entry that has the data */
    private CrontabEntry entry;

    /**
     * Initialization of card
     */
    public void init() {
        res = (ResourceBundle)getProperty("RESOURCES");
        setTitle(ResourceManager.getString("dailytaskcard_title", res));

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // A non-editable, transparent text area serves as a label that wraps at word boundaries.
        JTextArea sentence = new JTextArea(
                ResourceManager.getString("select_timeandday", res),0,0)
        {
            // A zero minimum width lets the layout narrow the area, so the text wraps instead of
            // widening the card.
            public Dimension getMinimumSize() {
                return new Dimension(0, super.getMinimumSize().height);
            }
            // Preferred and maximum heights are pinned to the minimum height so the vertical
            // BoxLayout does not stretch the sentence.
            public Dimension getPreferredSize() {
                return new Dimension(super.getPreferredSize().width,
                        super.getMinimumSize().height);
            }
            public Dimension getMaximumSize() {
                return new Dimension(super.getMaximumSize().width,
                        super.getMinimumSize().height);
            }
        };
        sentence.setEditable(false);
        sentence.setOpaque(false);
	sentence.setLineWrap(true);
	sentence.setWrapStyleWord(true);
        add(sentence);

        JLabel time = new JLabel(ResourceManager.getString("start_time", res));
        time.setFont(ResourceManager.bodyFont);
        time.setForeground(Color.black);
        JPanel p1 = new JPanel();
        p1.setBorder(new EmptyBorder(10, 2, 1, 1));
        p1.setLayout(new BoxLayout(p1, BoxLayout.X_AXIS));
        p1.add(time);
        p1.add(Box.createHorizontalGlue());
        add(p1);

        // A left-aligned FlowLayout keeps TimePanel at its preferred size instead of letting the
        // outer BoxLayout stretch it.
        timePanel = new TimePanel();
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.LEFT));
        p.add(timePanel);
        add(p);

        JLabel perform = new JLabel(ResourceManager.getString("dailytaskcard_perform", res));
        perform.setFont(ResourceManager.bodyFont);
        perform.setForeground(Color.black);
        perform.setHorizontalAlignment(JLabel.LEFT);
        JPanel p2 = new JPanel();
        p2.setBorder(new EmptyBorder(1, 8, 1, 1));
        p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
        p2.add(perform);
        p2.add(Box.createHorizontalGlue());
        add(p2);

        daily = new JRadioButton(ResourceManager.getString("dailytaskcard_everyday", res));
        daily.setFont(ResourceManager.menuFont);
        // ItemListener fires on both selection and deselection, so switching between buttons calls
        // updateStatus twice with the same result.
        daily.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    updateStatus();
                }
            });

        weekdays = new JRadioButton(ResourceManager.getString("dailytaskcard_weekdays", res));
        weekdays.setFont(ResourceManager.menuFont);
        weekdays.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    updateStatus();
                }
            });

        every = new JRadioButton(ResourceManager.getString("dailytaskcard_every", res));
        every.setFont(ResourceManager.menuFont);
        every.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    updateStatus();
                }
            });

        // The group makes the three options mutually exclusive; getSelection stays null until one
        // is chosen, and updateStatus tests exactly that.
        bg = new ButtonGroup();
        bg.add(daily);
        bg.add(weekdays);
        bg.add(every);

        JPanel p3 = new JPanel();
        p3.setBorder(new EmptyBorder(1, 8, 1, 1));
        p3.setLayout(new BoxLayout(p3, BoxLayout.X_AXIS));
        p3.add(daily);
        p3.add(Box.createHorizontalGlue());
        add(p3);

        JPanel p4 = new JPanel();
        p4.setBorder(new EmptyBorder(1, 8, 1, 1));
        p4.setLayout(new BoxLayout(p4, BoxLayout.X_AXIS));
        p4.add(weekdays);
        p4.add(Box.createHorizontalGlue());
        add(p4);

        JPanel p5 = new JPanel();
        p5.setBorder(new EmptyBorder(1, 8, 1, 1));
        p5.setLayout(new BoxLayout(p5, BoxLayout.X_AXIS));
        p5.add(every);
        p5.add(Box.createHorizontalGlue());
        add(p5);

        JPanel p6 = new JPanel();
        p6.setLayout(new BoxLayout(p6, BoxLayout.X_AXIS));
        everyDays = new JTextField(5)
        {
            // Caps the field at its preferred five-column width and its minimum height, so it
            // stays small beside the days label.
            public Dimension getMaximumSize() {
                return new Dimension(super.getPreferredSize().width,
                        super.getMinimumSize().height);
            }
        };
        p6.add(Box.createHorizontalStrut(10));
        p6.add(everyDays);

        daysLabel = new JLabel(ResourceManager.getString("dailytaskcard_days", res));
        daysLabel.setFont(ResourceManager.bodyFont);
        daysLabel.setForeground(Color.black);
        p6.add(Box.createHorizontalStrut(5));
        p6.add(daysLabel);
        p6.add(Box.createHorizontalGlue());
        add(p6);

        add(Box.createVerticalGlue());

	String html = ResourceManager.getLocalizedTextFile("html/DailyTaskCard.html",
		(Class) getProperty("CRONTOOLCLASS"));
	super.setHelpHTML(html);
    }

    /**
     * Starts the card.  This will reset the values of the controls, as well
     * as update the enabled status.
     */
    public void start() {
        super.start();
        setProperty("vwp.canmoveforward", "vwp.false");
        setProperty("vwp.canmovebackward", "vwp.true");

        entry = (CrontabEntry)getProperty("ENTRY");
        if (getProperty("NEWTASK").equals("vwp.true")) {
            updateStatus();
            return;
        }

        // Hour and minute are read from the entry as integers before the day pattern is examined.
        timePanel.setHour(entry.getHoursInt());
        timePanel.setMinute(entry.getMinutesInt());
        CrontabIdentifier ci = new CrontabIdentifier(entry);
        int type = ci.getSubType();
        // getSubType returns UNKNOWN when the entry matches no wizard daily pattern. That value
        // has no case here, so no button is selected and forward stays disabled.
        switch (type) {
            case CrontabIdentifier.ALLWEEK:
                daily.setSelected(true);
                break;
            case CrontabIdentifier.WEEKDAYS:
                weekdays.setSelected(true);
                break;
            case CrontabIdentifier.PERIODIC:
                every.setSelected(true);
                // Only PERIODIC has a period, which CrontabIdentifier derives from the spacing of
                // the day list; for the other cases the text field keeps its previous text.
                everyDays.setText(String.valueOf(ci.getPeriod()));
                break;
        }

        updateStatus();
    }

    /**
     * Enables and disables the forward button depending on various criteria.
     */
    protected void updateStatus() {
        if (bg.getSelection() != null)
            setProperty("vwp.canmoveforward", "vwp.true");
	else
            setProperty("vwp.canmoveforward", "vwp.false");
    }

    /**
     * Called when leaving the card.
     *
     * @param isForward True if going forward, False if going backwards
     * @return True if leaving the card is OK
     */
    public boolean stop(boolean isForward) {
        // Empty defaults that each branch below replaces; it stays null unless every is selected
        // and is read only in that branch.
        String whichDay = "";
        String day = "";
        String week = "";
	Integer it = null;

        if (!isForward) //We only handle forward events
            return true;

        getManager().setPrevious("reviewcard",
                "dailycard");

	// Do the every x days check
        if (every.isSelected()) {
            // Every check runs before the entry is changed, so returning false leaves both the
            // entry and the card unchanged.
            if (everyDays.getText() == null ||
		everyDays.getText().trim().length()<=0) {
                JOptionPane.showMessageDialog(this,
			ResourceManager.getString("dailytaskcard_error_unspec", res),
			"Error Message", JOptionPane.ERROR_MESSAGE);
                return false;
            }

	    try {
		// Surrounding spaces are trimmed first: " 7 " becomes 7, while "7.5" or "seven" throws and
		// shows the integer error.
		it = new Integer(everyDays.getText().trim());
	    }
	    catch (Exception ex) {
                JOptionPane.showMessageDialog(this,
			ResourceManager.getString("dailytaskcard_error_int", res),
                	"Error Message", JOptionPane.ERROR_MESSAGE);
                	return false;
	    }
	    // The accepted range is 2 to 31; for example, 1 or 32 shows the range error and keeps the
	    // card open.
	    if (it.intValue() < 2 || it.intValue() > 31) {
                JOptionPane.showMessageDialog(this,
			ResourceManager.getString("dailytaskcard_error_val", res),
                	"Error Message", JOptionPane.ERROR_MESSAGE);
			return false;
	    }
        }

	// set the time
	entry.setHours(new Integer(timePanel.getHour()).toString());
	entry.setMinutes(new Integer(timePanel.getMinute()).toString());
        // Month must be "*" for CrontabIdentifier to classify the entry as daily when the card is
        // opened again.
        entry.setMonths("*");

	// set the days of week and days of month
        if (daily.isSelected()) {
            whichDay = "every day";
	    // "*" for both day of month and weekday is the pattern CrontabIdentifier reports as
	    // ALLWEEK.
	    day = "*";
	    week = "*";
        }
        else if (weekdays.isSelected()) {
            whichDay = "every weekday";
	    day = "*";
	    // Weekday "1-5" with day of month "*" is the pattern CrontabIdentifier reports as
	    // WEEKDAYS.
	    week = "1-5";
        }
        else if (every.isSelected()) {
            whichDay = "every " + it.toString() + " days";
	    week = "*";
	    // Example: increment 10 builds "1,11,21,31", and CrontabIdentifier reads period 10 back,
	    // since 31 + 10 exceeds 31.
	    int increment = it.intValue();
	    // Builds the day-of-month list starting at 1 and stepping by the increment without passing
	    // 31, with no comma before the first entry; for example, increment 15 gives "1,16,31".
	    for (int i = 1; i <= 31; i+= increment) {
		day += (i == 1 ? "" : ",") + i;
	    }
        }
	entry.setDays(day);
	entry.setWeekdays(week);

        // whichDay is a fixed English phrase such as "every 10 days" rather than a resource
        // string.
        setProperty("TASKDETAIL", whichDay);
        return true;
    }

    /**
     * Resets the controls.
     */
    public void reset() {
        // nothing to RESET
    }

    /**
     * Yes this is a substep.
     *
     * @return  true if this card is part of a substep
     */
    public boolean isSubStep() {
        return true;
    }
}
