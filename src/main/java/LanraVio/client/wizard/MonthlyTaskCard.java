/*
 * Wizard card where the user picks a start time, a day of the month and the months a scheduled
 * task runs in, and writes them into the shared CrontabEntry. init builds the controls once and
 * reads NEWTASK to decide whether every month starts ticked, so the wizard must set NEWTASK before
 * this card initializes. start fills the controls from the ENTRY property when a task is being
 * edited. On a forward move, stop copies time, day and months back into that entry, warns about
 * days some chosen months lack, and leaves a TASKDETAIL phrase for the review card.
 */
package LanraVio.client.wizard;

import LanraVio.CrontabEntry;

import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class MonthlyTaskCard extends VWizardCard {

    protected TimePanel timePanel = null;
    protected JComboBox dayBox = null;
    protected JCheckBox[] monthBoxes = new JCheckBox[12];
    /**
     * Longest length of each month, January first; February counts 29, so day 29 never warns for
     * it while day 30 or 31 does.
     */
    protected int[] monthLengths = { 31, 29, 31, 30, 31, 30, 31, 31, 30,
        31, 30, 31 };
    protected ResourceBundle res;
    /**
     * Taken from the ENTRY property in start and written by stop, so start must run before a
     * forward stop.
     */
    private CrontabEntry entry;

    public void init() {
        // get this once
        res = (ResourceBundle) getProperty("RESOURCES");
        // Short names for the checkbox labels, keys monthabbrev1 to monthabbrev12, so index i
        // holds month i+1.
        String[] monthAbbrs = new String[12];
        for (int i = 0; i < 12; i++) {
            monthAbbrs[i] = ResourceManager.getString(
                "monthabbrev" + (i+1), res);
        }
        
	setTitle(ResourceManager.getString("monthlytaskcard_title", res));
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
	// Minimum width 0 lets the text shrink and wrap to the card width; preferred and maximum
	// heights are pinned to the minimum height so the vertical BoxLayout never stretches the
	// paragraph taller.
	JTextArea sentence = new JTextArea(
	    ResourceManager.getString("select_timeandday", res), 0, 0) {
	    
	        public Dimension getMinimumSize() {
	            return new Dimension(0, super.getMinimumSize().height);
	        }
	        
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
	sentence.setFont(ResourceManager.bodyFont);
	add(sentence);
	
	// start time box
	JLabel startTimeLabel = new JLabel(
		ResourceManager.getString("start_time", res));
	startTimeLabel.setFont(ResourceManager.bodyFont);
	startTimeLabel.setForeground(Color.black);
	
	JPanel timeRow = new JPanel();
	timeRow.setBorder(new EmptyBorder(10, 2, 1, 1));
	timeRow.setLayout(new BoxLayout(timeRow, BoxLayout.X_AXIS));
	
	timeRow.add(startTimeLabel);
	timeRow.add(Box.createHorizontalGlue());
	add(timeRow);
	
	timePanel = new TimePanel();
	JPanel timeWrap = new JPanel();
	timeWrap.setLayout(new FlowLayout(FlowLayout.LEFT));
	timeWrap.add(timePanel);
	add(timeWrap);
	
	// day listbox
	JPanel dayRow = new JPanel();
	dayRow.setBorder(new EmptyBorder(1, 8, 1, 1));
	dayRow.setLayout(new BoxLayout(dayRow, BoxLayout.X_AXIS));
	
	JLabel dayLabel = new JLabel(
	        ResourceManager.getString("monthlytaskcard_day", res));
	dayLabel.setFont(ResourceManager.bodyFont);
	dayLabel.setForeground(Color.black);
	dayRow.add(dayLabel);
	
	dayRow.add(Box.createHorizontalStrut(5));
	
	dayBox = new JComboBox() {
	    
	    // Caps the combo at its preferred width and minimum height so the horizontal row does not
	    // stretch it; the glue after it takes the slack.
	    public Dimension getMaximumSize() {
                return new Dimension(super.getPreferredSize().width,
		    super.getMinimumSize().height);
	    }	
	};
       	dayBox.setFont(ResourceManager.menuFont);
	// Item index x-1 holds day x, which start relies on when it selects index day-1.
	for (int x = 1; x <= 31; x++) {
	    dayBox.addItem("" + x);
	}
	dayRow.add(dayBox);
	dayRow.add(Box.createHorizontalGlue());
	add(dayRow);

	// choose months checkboxes
	JLabel performLabel = new JLabel(
            ResourceManager.getString("monthlytaskcard_otm", res));
	performLabel.setFont(ResourceManager.bodyFont);
	performLabel.setForeground(Color.black);
	performLabel.setHorizontalAlignment(JLabel.LEFT);
	
	JPanel performRow = new JPanel();
	performRow.setBorder(new EmptyBorder(1, 8, 1, 1));
	performRow.setLayout(new BoxLayout(performRow, BoxLayout.X_AXIS));
	performRow.add(performLabel);
	performRow.add(Box.createHorizontalGlue());
	add(performRow);
	
	// Only a new task gets all twelve months pre-ticked; for an edit they stay clear until start
	// ticks the entry's months.
	boolean newtask = getProperty("NEWTASK").equals("vwp.true");
        // now fill in the months; initialize checkbox labels first
        for (int i = 0; i < 12; i++) {
	    monthBoxes[i] = new JCheckBox(monthAbbrs[i]);
	    monthBoxes[i].setFont(ResourceManager.menuFont);
	    if (newtask) {
                monthBoxes[i].setSelected(true);
	    }
	}
	
	// add months in three rows
	JPanel monthGrid = new JPanel() {
	    // Holding the maximum at the minimum size stops BoxLayout widening the 3 by 4 grid, so the
	    // glue beside it absorbs extra width.
	    public Dimension getMaximumSize() {
	        return super.getMinimumSize();
	    }
	};
	monthGrid.setLayout(new GridLayout(3, 4));
	for (int i = 0; i < 12; i++) {
	    monthGrid.add(monthBoxes[i]);
	}
	
	JPanel monthRow = new JPanel();
	monthRow.setBorder(new EmptyBorder(1, 8, 1, 1));
	monthRow.setLayout(new BoxLayout(monthRow, BoxLayout.X_AXIS));
	monthRow.add(monthGrid);
	monthRow.add(Box.createHorizontalGlue());
	add(monthRow);
	
	add(Box.createVerticalGlue());
        // The help page is looked up relative to the class stored in CRONTOOLCLASS.
        String html = ResourceManager.getLocalizedTextFile(
        "html/MonthlyTaskCard.html", (Class) getProperty("CRONTOOLCLASS"));
        super.setHelpHTML(html);
    }

    protected void updateStatus() {
	// moving forward is always allowed
	int canProceed = 0;	
	if (canProceed == 0) {
	    setProperty("vwp.canmoveforward", "vwp.true");
	} else {
	    setProperty("vwp.canmoveforward", "vwp.false");
	}
    }

    public void start() {
	super.start();
	setProperty("vwp.canmoveforward", "vwp.true");
	setProperty("vwp.canmovebackward", "vwp.true");
        
	// check for an edit and initialize appropriately
	entry = (CrontabEntry) getProperty("ENTRY");
	// New tasks keep the defaults built in init: every month ticked and the first combo item, day
	// 1, selected.
	if (getProperty("NEWTASK").equals("vwp.true")) {
	    updateStatus();
	    return;
	}
        
	timePanel.setHour(entry.getHoursInt());
	timePanel.setMinute(entry.getMinutesInt());
	
	// Entry months are numbered 1 to 12, so each is shifted down by one to index the checkbox
	// array; boxes are only ticked here, never cleared.
	for (Enumeration monthItems = entry.getMonthsVector().elements();
		monthItems.hasMoreElements(); ) {
	    monthBoxes[((Integer)monthItems.nextElement()).intValue() -1].setSelected(true);
	}
	int day = entry.getDaysInt();
	// A day below 1 is shown as day 1 so setSelectedIndex gets index 0 rather than a negative
	// index.
	if (day < 1) {
	    day = 1;
	}
	dayBox.setSelectedIndex(day - 1);
	updateStatus();
    }

    public boolean stop(boolean isForward) {
	if (!isForward) {
	    return true;
	}
    
	// the review card goes back to this card
	getManager().setPrevious("reviewcard", "monthlycard");
    
	entry.setHours(new Integer(timePanel.getHour()).toString());
	entry.setMinutes(new Integer(timePanel.getMinute()).toString());
	// Weekdays are set to * so the weekday field adds no restriction and the day and month fields
	// alone set the schedule.
	entry.setWeekdays("*");
	
	String theDayString = dayBox.getSelectedItem().toString();
	// If parsing failed, theDay would stay 0 and no month would be flagged as too short.
	int theDay = 0;
	try {
	    theDay = Integer.parseInt(theDayString);
	} catch (NumberFormatException e) {
	    System.err.println("This can't happen: Day String = \"" +
				theDayString + "\"");
	    e.printStackTrace();
	}
	
        // compile list of months to check for bad date warnings
	Vector toolong = new Vector();
	Vector monthNames = new Vector(); // this will also be used for success msg
	String month = "";
	int longnum = 0;
	// For each ticked month, collects its full name, flags it when theDay exceeds its length, and
	// appends its number to the comma list; e.g. day 31 with April and June ticked gives two names
	// in toolong and month "4,6,".
	for (int i = 0; i < 12; i++) {
	    if (monthBoxes[i].isSelected()) {
	        String name = ResourceManager.getString("month" + (i+1), res);
		if (theDay > monthLengths[i]) {
		    toolong.addElement(name);
		    longnum++;
		}
		monthNames.addElement(name);
		month += (i+1) + ",";
	    }
	}
	// The warning only informs: stop still saves the chosen day and returns true. The verb form
	// follows the count, so two or more short months use monthlytaskcard_warning_do.
	if (longnum > 0) {
	    String[] args = new String[3];
	    args[0] = makeList(toolong);
	    if (longnum > 1) {
	        args[1] = ResourceManager.getString(
		    "monthlytaskcard_warning_do", res);
	    } else {
	        args[1] = ResourceManager.getString(
		    "monthlytaskcard_warning_does", res);
	    }
	    args[2] = "" + theDay;
	    String msg = ResourceManager.getFormattedString(
		"monthlytaskcard_warning_invaliddate", args, res);
	    JOptionPane.showMessageDialog(this, msg, "Warning",
					    JOptionPane.WARNING_MESSAGE);
	}
	// drop the trailing comma
	if (month.length() > 0) {
	    // e.g. "4,6," becomes "4,6"; with no month ticked the string stays empty and is saved that
	    // way.
	    month = month.substring(0, month.length() - 1);
	}
	
	entry.setDays(dayBox.getSelectedItem().toString());
	entry.setMonths(month);
	
	// ReviewCard appends this phrase after the time, e.g. " on 15 of " followed by the joined
	// month names and a full stop.
	setProperty("TASKDETAIL", " on " +
		    dayBox.getSelectedItem().toString() + " of " +
		    makeList(monthNames) + ".");
	return true;
    }

    /**
     * Joins names as prose with the bundle's "and" word: one name alone, two as "A and B", three
     * as "A, B, and C" (i reaches 2 after commas follow A and B). For three or more, the loop
     * stops before a null element, ending the list at the name just before it. Any exception, such
     * as a non-String element, is printed and yields an empty string.
     */
    private String makeList(Object[] args) {
        try {
            if (args == null || args.length < 1) {
                return "";
            }
            int len = args.length;
            if (len == 1) {
                return (String) args[0];
            }
            
            String and = ResourceManager.getString("and", res);
            
            if (len == 2) {
                return (String) args[0] + " " + and + " " + (String) args[1];
            }
            String ret = "";
            int i;
            for (i = 0; i < len-1 && args[i+1] != null; i++) {
                ret += (String) args[i] + ", ";
            }
            if (i > 0) {
                ret += and + " ";
            }
            ret += (String) args[i];
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
	return "";
    }

    /**
     * Vector form used by stop; converts to an array and delegates to the array version.
     */
    private String makeList(Vector args) {
        try {
	    return makeList(args.toArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
	return "";
    }

    public void reset() {
        // do nothing
    }

    /**
     * Returns true here, while the start, select, review and result cards return false.
     */
    public boolean isSubStep() {
	return true;
    }
}
