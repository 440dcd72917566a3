package LanraVio.client.wizard;

import LanraVio.CrontabEntry;

import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * Creates a weekly task.
 * <p>Accesses the following properties:
 * <dl>
 * <dt>NEWTASK<dd>Returns if a new entry is being made or not
 * <dt>TASKDETAIL<dd>A short text description of this task
 * <dt>ENTRY<dd>A CrontabEntry object for this task
 * </dl>
 */

public class WeeklyTaskCard extends VWizardCard {

    /** The time panel that this card will have. **/
    protected TimePanel timePanel = null;
    
    /** One checkbox for each day of the week. **/
    protected JCheckBox weekBoxes[] = new JCheckBox[7];

    /** An array of days of the week, used when translating from an
	integer day of week. **/
    protected String weekNames[] = new String[7];

    /** The current entry being modified. **/
    private CrontabEntry entry;

    /**
     * Override init method to initialize ourselves and add components.
     * Uses resource bundles (keyed in by RESOURCES property) in order to
     *    specify text for the components.
     */
    public void init() {
	ResourceBundle res = (ResourceBundle) getProperty("RESOURCES");
	// Keys weekday1..weekday7 fill indices 0..6. Index i is the cron weekday number written in
	// stop and read back in start.
	for (int i = 0; i < 7; ++i) {
	    weekNames[i] = ResourceManager.getString(
		    "weekday" + (i+1), res);
	}

	// Most of this stuff should be self-evident.
	setTitle(ResourceManager.getString("weeklytaskcard_title", res));
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	// Same sizing trick as the description on the type chooser: zero minimum width and height
	// fixed at the minimum, so the text wraps rather than widening or stretching the card.
	JTextArea sentence = new JTextArea(
		    ResourceManager.getString("select_timeandday", res), 0, 0) {

		    	public Dimension getMinimumSize() {
			    return new Dimension(0, 
			        super.getMinimumSize().height);
		    	}

		       	public Dimension getPreferredSize() {
			    return new Dimension(
			        super.getPreferredSize().width, 
				super.getMinimumSize().height);
		    	}

		       	public Dimension getMaximumSize() {
			    return new Dimension(
			        super.getMaximumSize().width, 
			        super.getMinimumSize().height);
		    	}
		    };
        sentence.setEditable(false);
        sentence.setOpaque(false);
        sentence.setLineWrap(true);
        sentence.setWrapStyleWord(true);
	add(sentence);

	JLabel time = new JLabel(
	    ResourceManager.getString("start_time", res));
	time.setFont(ResourceManager.bodyFont);
	time.setForeground(Color.black);

	JPanel p1 = new JPanel();
	p1.setBorder(new EmptyBorder(10, 2, 1, 1));
	p1.setLayout(new BoxLayout(p1, BoxLayout.X_AXIS));
	p1.add(time);
	p1.add(Box.createHorizontalGlue());
	add(p1);

	// The inner panel consists of the time panel
	timePanel = new TimePanel();
	JPanel p = new JPanel();
	p.setLayout(new FlowLayout(FlowLayout.LEFT));
	p.add(timePanel);
	add(p);

	JLabel perform = new JLabel(
	    ResourceManager.getString("weeklytaskcard_dow", res));
	perform.setFont(ResourceManager.bodyFont);
	perform.setForeground(Color.black);
	perform.setHorizontalAlignment(JLabel.LEFT);

	JPanel p2 = new JPanel();
	p2.setBorder(new EmptyBorder(1, 8, 1, 1));
	p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
	p2.add(perform);
	p2.add(Box.createHorizontalGlue());
	add(p2);

	ItemListener il = new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		updateStatus();
	    }
	};

	// This panel contains a grid containing all of the days of the week.
	// For each day, there is a checkbox.

	JPanel p3 = new JPanel() {
	    // Capping the maximum at the minimum keeps the BoxLayout parent from stretching the
	    // checkbox grid.
	    public Dimension getMaximumSize() {
		return super.getMinimumSize();
	    }
	};
	// Seven boxes in a 4 by 2 grid leave the last cell empty.
	p3.setLayout(new GridLayout(4, 2));
	for (int i = 0; i < 7; ++i) {
	    weekBoxes[i] = new JCheckBox(weekNames[i]);
	    weekBoxes[i].setFont(ResourceManager.menuFont);
	    weekBoxes[i].addItemListener(il);
	    p3.add(weekBoxes[i]);
	}

	JPanel p4 = new JPanel();
	p4.setBorder(new EmptyBorder(1, 8, 1, 1));
	p4.setLayout(new BoxLayout(p4, BoxLayout.X_AXIS));
	p4.add(p3);
	p4.add(Box.createHorizontalGlue());
	add(p4);
	add(Box.createVerticalGlue());

       	String html = ResourceManager.getLocalizedTextFile(
			"html/WeeklyTaskCard.html", 
			(Class) getProperty("CRONTOOLCLASS"));
	super.setHelpHTML(html);
    }

    /**
     * Overridable update method. Only allow hitting Next if one of the day of
     * weeks is selected.
     */
    protected void updateStatus() {
	// If we have selected one of the boxes, enable Next, otherwise,
	// disable Next.
	boolean ok = false;
	for (int i = 0; i < 7; ++i) {
	    if (weekBoxes[i].isSelected()) {
		ok = true;
		break;
	    }
	}
	if (ok) setProperty("vwp.canmoveforward", "vwp.true");
	else setProperty("vwp.canmoveforward", "vwp.false");
    }
    
    /**
     * Overridable start method which sets some properties.
     * Set "canmoveforward" property to false, since no selection has been made
     * when this pane is first displayed.  Get the variables needed and update 
     * the status.
     */
    public void start() {
	super.start();
        // Next starts disabled. The updateStatus calls below re-enable it once a box is checked.
        setProperty("vwp.canmoveforward", "vwp.false");
        setProperty("vwp.canmovebackward", "vwp.true");

	entry = (CrontabEntry) getProperty("ENTRY");
	if (getProperty("NEWTASK").equals("vwp.true")) {
	    updateStatus();
	    return;
	}
	// The stored hour and minute are used directly as combo box indices, so they must be 0..23 and
	// 0..59.
	timePanel.setHour(entry.getHoursInt());
	timePanel.setMinute(entry.getMinutesInt());

	// Turn on the correct checkboxes, if necessary
	Enumeration  en = entry.getWeekdaysVector().elements();
	while (en.hasMoreElements()) {
	    // Each stored weekday is used as an index into weekBoxes, so values must be 0..6. Every
	    // setSelected fires the item listener and rechecks Next.
	    weekBoxes[((Integer) en.nextElement()).intValue()].setSelected(true);
	}
	updateStatus();
    }
    
    /**
     * When moving forward, stores the selected time and days in the entry
     * and adds the selected days to the detailed description.
     *
     * @return  Always true.
     */
    public boolean stop(boolean isForward) {
	String whichDay = "";
	String week = "";
	// Going back leaves the entry unchanged.
	if (!isForward) return true;
	// Makes Back on the review card return to this card.
	getManager().setPrevious("reviewcard", "weeklycard");

	// Now the freq...
	entry.setHours(new Integer(timePanel.getHour()).toString());
	entry.setMinutes(new Integer(timePanel.getMinute()).toString());
	entry.setDays("*");
	entry.setMonths("*");

	// Now add the days into the string
	for (int i = 0; i < 7; ++i) {
	    if (weekBoxes[i].isSelected()) {
		whichDay += weekNames[i] + ", ";
		week += i + ",";
	    }
	}
	// Chop off the last comma
	whichDay = whichDay.substring(0, whichDay.length() - 2);
	week = week.substring(0, week.length() - 1);

	// Now set the weekday string
	entry.setWeekdays(week);
	// Yields a detail such as "every N1, N3".
	setProperty("TASKDETAIL", "every " + whichDay);
	return true;
    }
    
    /**
     * Overridable reset method, which does nothing.
     */
    public void reset() {

    }
    
    /**
     * Required for the VWizardCard implementation, which defines this as
     * a sub-step.
     */
    public boolean isSubStep() {
	// Marks this card as a sub-step, unlike the type chooser card.
	return true;
    }    
}
