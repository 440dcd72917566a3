package LanraVio.client.wizard;

import LanraVio.CrontabEntry;

import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * One of the wizard cards that selects which type of cron file
 * is required (daily, weekly, monthly or advanced).
 * <p>Accesses the following properties:
 * <dl>
 * <dt>NEWTASK<dd>Returns if a new entry is being made or not
 * <dt>ENTRY<dd>A CrontabEntry object for this task
 * </dl>
 */

public class TimeChooserCard extends VWizardCard {
    /** The radio button for a daily job. **/
    protected JRadioButton daily = null;

    /** The radio button for a weekly job. **/
    protected JRadioButton weekly = null;

    /** The radio button for a monthly job. **/
    protected JRadioButton monthly = null;

    /** The radio button for an advanced job. **/
    protected JRadioButton advanced = null;

    /** The text that defines the task name. **/
    protected JTextField taskName = null;

    /** The button group for the type of job radio buttons. **/
    protected ButtonGroup bg = null;

    /** The entry being modified. **/
    private CrontabEntry entry;

    /**
     * Override the init method to initialize ourselves and add components.
     * These components are based on information in the resource bundle...
     * RESOURCES property.
     */
    public void init() {
	ResourceBundle res = (ResourceBundle) getProperty("RESOURCES");

	// Most of this stuff should be self-evident.
	setTitle(ResourceManager.getString("timechoosercard_title", res));
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	// Minimum width 0 lets the wrapped text shrink to the card's width instead of widening it.
	// Preferred and maximum heights are pinned to the minimum height, so the vertical BoxLayout
	// never stretches the text area taller.
	JTextArea sentence = new JTextArea(
	    ResourceManager.getString("timechoosercard_description", res))  {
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

        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.LEFT));
        taskName = new JTextField(20);
	taskName.addKeyListener(new KeyAdapter() {
	    public void keyReleased(KeyEvent e) {
		updateStatus();
	    }
	});
        p.add(taskName);
        add(p);

        JLabel perform = new JLabel(
	    ResourceManager.getString("dailytaskcard_perform", res));
	perform.setFont(ResourceManager.bodyFont);
	perform.setForeground(Color.black);
	perform.setHorizontalAlignment(JLabel.LEFT);

	JPanel p2 = new JPanel();
	p2.setBorder(new EmptyBorder(1, 8, 1, 1));
	p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
	p2.add(perform);
	p2.add(Box.createHorizontalGlue());
	add(p2);

	// OK, radio buttons for each task type...
	daily = new JRadioButton(
	    ResourceManager.getString("timechoosercard_daily", res));
	daily.setActionCommand("DAILY");
	// The listener ignores whether the item was selected or deselected. Within a ButtonGroup the
	// old button's deselect event fires before the new button's select event, so the route set
	// last is always the newly chosen type's card.
	daily.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		// Routes the wizard's Next from this card to the card named here. The other three
		// listeners do the same with their own card names.
		getManager().setNext(
		    getManager().getCurrent(), "dailycard");
		updateStatus();
	    }
	});
	daily.setFont(ResourceManager.menuFont);

	weekly = new JRadioButton(
	    ResourceManager.getString("timechoosercard_weekly", res));
	weekly.setActionCommand("WEEKLY");
	weekly.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		getManager().setNext(
		    getManager().getCurrent(), "weeklycard");
		updateStatus();
	    }
	});
	weekly.setFont(ResourceManager.menuFont);

	monthly = new JRadioButton(
	    ResourceManager.getString("timechoosercard_monthly", res));
	monthly.setActionCommand("MONTHLY");
	monthly.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		getManager().setNext(
		    getManager().getCurrent(), "monthlycard");
		updateStatus();
	    }
	});
	monthly.setFont(ResourceManager.menuFont);

	advanced = new JRadioButton(
	    ResourceManager.getString("timechoosercard_specify", res));
	advanced.setActionCommand("ADVANCED");
	advanced.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		getManager().setNext(
		    getManager().getCurrent(), "advancedcard");
		updateStatus();
	    }
	});
	advanced.setFont(ResourceManager.menuFont);

	// The group keeps the four types mutually exclusive. Its selection stays null until one is
	// picked, which is what updateStatus tests.
	bg = new ButtonGroup();
	bg.add(daily);
	bg.add(weekly);
	bg.add(monthly);
	bg.add(advanced);

	JPanel p3 = new JPanel();
	p3.setBorder(new EmptyBorder(1, 8, 1, 1));
	p3.setLayout(new BoxLayout(p3, BoxLayout.X_AXIS));
	p3.add(daily);
	p3.add(Box.createHorizontalGlue());
	add(p3);

	JPanel p4 = new JPanel();
	p4.setBorder(new EmptyBorder(1, 8, 1, 1));
	p4.setLayout(new BoxLayout(p4, BoxLayout.X_AXIS));
	p4.add(weekly);
	p4.add(Box.createHorizontalGlue());
	add(p4);

	JPanel p5 = new JPanel();
	p5.setBorder(new EmptyBorder(1, 8, 1, 1));
	p5.setLayout(new BoxLayout(p5, BoxLayout.X_AXIS));
	p5.add(monthly);
	p5.add(Box.createHorizontalGlue());
	add(p5);

	JPanel p8 = new JPanel();
	p8.setBorder(new EmptyBorder(1, 8, 1, 1));
	p8.setLayout(new BoxLayout(p8, BoxLayout.X_AXIS));
	p8.add(advanced);
	p8.add(Box.createHorizontalGlue());
	add(p8);

	add(Box.createVerticalGlue());

       	String html = ResourceManager.getLocalizedTextFile(
			"html/TimeChooserCard.html", 
			(Class) getProperty("CRONTOOLCLASS"));
	super.setHelpHTML(html);
    }
    
    /**
     * Overridable start method.
     * Allows moving backward, gets the variables needed, selects the
     * current job type when modifying, and updates the status.
     */
    public void start() {
	super.start();
        setProperty("vwp.canmovebackward", "vwp.true");
	entry = (CrontabEntry) getProperty("ENTRY");
	// For a new task no type is preselected, so Next stays disabled until a name is typed and a
	// type chosen.
	if (getProperty("NEWTASK").equals("vwp.true")) {
	    updateStatus();
	    return;
	}

	// If we're modifying, then turn on the correct job radio button.
	taskName.setText(entry.getName());
	// Daily, weekly and monthly select their own buttons. Any other type falls back to
	// advanced. Selecting a button also fires its listener, which sets the Next route.
	int type = new CrontabIdentifier(entry).getType();
	switch (type) {
	    case CrontabIdentifier.DAILY:
		daily.setSelected(true);
		break;

	    case CrontabIdentifier.WEEKLY:
		weekly.setSelected(true);
		break;

	    case CrontabIdentifier.MONTHLY:
		monthly.setSelected(true);
		break;

	    default:
		advanced.setSelected(true);
	}
	// Needed when the matching button was already selected: setSelected then changes nothing and
	// fires no item event.
	updateStatus();
    }
    
    /**
     * Overridden update method. Only allow hitting Next if a task name is
     * entered and one of the cron types is selected.  Also stores the task
     * name in the entry.
     */
    protected void updateStatus() {
	// If we have selected one of the types, enable Next,
	// otherwise, disable Next.
	if (taskName.getText() != null && taskName.getText().trim().length() > 0 &&
	    bg.getSelection() != null) {
	    // The trimmed name is written into the shared entry on every check that enables Next, so
	    // the entry holds the current name whenever Next is allowed.
	    entry.setName(taskName.getText().trim());
	    setProperty("vwp.canmoveforward", "vwp.true");
	}
	else 
	    setProperty("vwp.canmoveforward", "vwp.false");
    }
    
    /**
     * Always returns true, allowing the wizard to change panes.
     */
    public boolean stop(boolean isForward) {
	// No validation happens on leaving. The name is already stored by updateStatus and the route
	// by the radio listeners.
	return true;
    }
    
    /**
     * Overridable reset method, which does nothing.
     */
    public void reset() {
    }
    
    /**
     * Required for the VWizardCard implementation, which defines this as
     * not being a sub-step.
     */
    public boolean isSubStep() {
	return false;
    }
    
}
