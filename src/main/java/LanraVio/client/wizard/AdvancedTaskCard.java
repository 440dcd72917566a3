/*
 * Collects the five raw crontab schedule fields (minute, hour, weekday, day of month, month) as
 * free text for a wizard task. init builds one labelled row per field. start reads the shared
 * CrontabEntry from the "ENTRY" property and, for an existing task, copies its fields into the
 * text boxes. Typing in any box calls updateStatus, which enables forward while at least one box
 * is non-empty. On a forward move, stop writes the five texts back into the same entry as typed
 * and sets "TASKDETAIL"; a backward move leaves the entry untouched.
 */
package LanraVio.client.wizard;

import LanraVio.CrontabEntry;

import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * This class prompts the user for the raw crontab fields of an advanced task.
 */
public class AdvancedTaskCard extends VWizardCard {

    /** contains the advanced tasks data */
    protected CrontabEntry entry;

    /** Field containing the minute specification */
    protected myTextField FMinute;

    /** Field containing the hour specification */
    protected myTextField FHour;

    /** Field containing the week specification */
    protected myTextField FWeek;

    /** Field containing the day specification */
    protected myTextField FDay;

    /** Field containing the month specification */
    protected myTextField FMonth;

    /**
     * Component initialization.
     */
    public void init() {
        // The title and every label are looked up from this bundle, which comes from the
        // "RESOURCES" wizard property, so init needs that property to be set first.
        ResourceBundle res =
                (ResourceBundle)getProperty("RESOURCES");
        setTitle(ResourceManager.getString(
                "advancedtaskcard_title", res));

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JLabel LMinute =
            new JLabel(ResourceManager.getString(
                    "advancedtaskcard_minutes", res));
        JLabel LHour =
            new JLabel(ResourceManager.getString(
                    "advancedtaskcard_hours", res));
        JLabel LWeek =
            new JLabel(ResourceManager.getString(
                    "advancedtaskcard_weekdays", res));
        JLabel LDay =
            new JLabel(ResourceManager.getString(
                    "advancedtaskcard_days", res));
        JLabel LMonth =
            new JLabel(ResourceManager.getString(
                    "advancedtaskcard_months", res));

        LMinute.setFont(ResourceManager.menuFont);
        LMinute.setForeground(Color.black);
        LHour.setFont(ResourceManager.menuFont);
        LHour.setForeground(Color.black);
        LWeek.setFont(ResourceManager.menuFont);
        LWeek.setForeground(Color.black);
        LDay.setFont(ResourceManager.menuFont);
        LDay.setForeground(Color.black);
        LMonth.setFont(ResourceManager.menuFont);
        LMonth.setForeground(Color.black);

        // Finds the widest preferred label width so all five labels can share it and every text
        // field starts at the same horizontal position; for example, widths 48, 36 and 60 give 60
        // for all.
        int curWidth;
        int maxWidth = LMinute.getPreferredSize().width;
        if ((curWidth = LHour.getPreferredSize().width) > maxWidth)
	    maxWidth = curWidth;
        if ((curWidth = LWeek.getPreferredSize().width) > maxWidth)
	    maxWidth = curWidth;
        if ((curWidth = LDay.getPreferredSize().width) > maxWidth)
	    maxWidth = curWidth;
        if ((curWidth = LMonth.getPreferredSize().width) > maxWidth)
	    maxWidth = curWidth;

        // Only the width is replaced; each label keeps its own preferred height.
        LMinute.setPreferredSize(new Dimension(maxWidth, LMinute
                .getPreferredSize().height));
        LHour.setPreferredSize(new Dimension(maxWidth, LHour
                .getPreferredSize().height));
        LWeek.setPreferredSize(new Dimension(maxWidth, LWeek
                .getPreferredSize().height));
        LDay.setPreferredSize(new Dimension(maxWidth, LDay
                .getPreferredSize().height));
        LMonth.setPreferredSize(new Dimension(maxWidth, LMonth
                .getPreferredSize().height));

        // Each field gets its own listener, so each key released in any field rechecks whether
        // forward may be enabled.
        FMinute = new myTextField();
        FMinute.addKeyListener(new myKeyAdapter());
        FHour = new myTextField();
        FHour.addKeyListener(new myKeyAdapter());
        FWeek = new myTextField();
        FWeek.addKeyListener(new myKeyAdapter());
        FDay = new myTextField();
        FDay.addKeyListener(new myKeyAdapter());
        FMonth = new myTextField();
        FMonth.addKeyListener(new myKeyAdapter());

        // Each row holds the label, a fixed 10-pixel gap, then glue that pushes the field to the
        // right. Because myTextField caps its height, the rows stretch only horizontally.
        Box PMinute = new Box(BoxLayout.X_AXIS);
        PMinute.add(LMinute);
        PMinute.add(Box.createHorizontalStrut(10));
        PMinute.add(Box.createHorizontalGlue());
        PMinute.add(FMinute);

        Box PHour = new Box(BoxLayout.X_AXIS);
        PHour.add(LHour);
        PHour.add(Box.createHorizontalStrut(10));
        PHour.add(Box.createHorizontalGlue());
        PHour.add(FHour);

        Box PWeek = new Box(BoxLayout.X_AXIS);
        PWeek.add(LWeek);
        PWeek.add(Box.createHorizontalStrut(10));
        PWeek.add(Box.createHorizontalGlue());
        PWeek.add(FWeek);

        Box PDay = new Box(BoxLayout.X_AXIS);
        PDay.add(LDay);
        PDay.add(Box.createHorizontalStrut(10));
        PDay.add(Box.createHorizontalGlue());
        PDay.add(FDay);

        Box PMonth = new Box(BoxLayout.X_AXIS);
        PMonth.add(LMonth);
        PMonth.add(Box.createHorizontalStrut(10));
        PMonth.add(Box.createHorizontalGlue());
        PMonth.add(FMonth);

        add(PMinute);
        add(PHour);
        add(PWeek);
        add(PDay);
        add(PMonth);

        PMinute.requestFocus();

	// The help page is loaded as a localised file, found relative to the class stored in the
	// "CRONTOOLCLASS" property.
	String html = ResourceManager.getLocalizedTextFile("html/AdvancedTaskCard.html",
		(Class) getProperty("CRONTOOLCLASS"));
	super.setHelpHTML(html);
    }

    /**
     * Starts the card.
     */
    public void start() {
        super.start();
        // Forward starts disabled and is recalculated by updateStatus below; backward is always
        // allowed.
        setProperty("vwp.canmoveforward", "vwp.false");
        setProperty("vwp.canmovebackward", "vwp.true");

        entry = (CrontabEntry)getProperty("ENTRY");
        // For a new task the fields keep whatever they already hold, which is empty after init or
        // reset, so forward stays disabled until the user types.
        if (getProperty("NEWTASK").equals("vwp.true")) {
            updateStatus();
            return;
        }

        FMinute.setText(entry.getMinutes());
        FHour.setText(entry.getHours());
        FWeek.setText(entry.getWeekdays());
        FDay.setText(entry.getDays());
        FMonth.setText(entry.getMonths());

        updateStatus();
    }

    /**
     * Enables or disables some of the Wizard buttons.
     */
    protected void updateStatus() {
        // One non-empty field is enough to enable forward; the contents are not parsed here.
        if (FMinute.getText().length() > 0 ||
	    FHour.getText().length() > 0 ||
	    FWeek.getText().length() > 0 ||
	    FDay.getText().length() > 0 ||
	    FMonth.getText().length() > 0)
            setProperty("vwp.canmoveforward", "vwp.true");
	else
            setProperty("vwp.canmoveforward", "vwp.false");
    }

    /**
     * Called before leaving this card.
     *
     * @param isForward True if going forward, False if going backwards
     * @return True to move on, False otherwise
     */
    public boolean stop(boolean isForward) {
        // A backward move keeps nothing, so edits made on this card are not written to the entry.
        if (!isForward) //we only handle forward events
            return true;

        // On each forward move, this card's name is registered with the wizard manager as the
        // previous card for "reviewcard".
        getManager().setPrevious("reviewcard", "advancedcard");
        // The texts are stored exactly as typed, including empty strings. CrontabIdentifier later
        // leaves the entry's type unknown if the minute or hour is not a plain integer.
        entry.setMinutes(FMinute.getText());
        entry.setHours(FHour.getText());
        entry.setWeekdays(FWeek.getText());
        entry.setDays(FDay.getText());
        entry.setMonths(FMonth.getText());
        setProperty("TASKDETAIL", "I have no clue when");

        return true;
    }

    /**
     * Resets the card.
     */
    public void reset() {
        // Clears all five boxes without updating the status; start recalculates forward the next
        // time the card is shown.
        FMinute.setText("");
        FHour.setText("");
        FWeek.setText("");
        FDay.setText("");
        FMonth.setText("");
    }

    /**
     * This card is a substep.
     */
    public boolean isSubStep() {
        return true;
    }

    /**
     * A JTextField that will never grow vertically
     */
    private class myTextField
        extends JTextField
    {
        /**
         * Keeps the inherited maximum width but caps the maximum height at the preferred height,
         * so the row boxes cannot make the field taller.
         */
        public Dimension getMaximumSize() {
            return new Dimension(super.getMaximumSize().width,
                    getPreferredSize().height);
        }
    }

    /**
     * Catches keyboard events to update status.
     */
    private class myKeyAdapter
        extends KeyAdapter
    {
        /**
         * By key release the typed character is already in the field, so updateStatus sees the new
         * text length.
         */
        public void keyReleased(KeyEvent e) {
            updateStatus();
        }
    }

    /**
     * Test card only.
     */
    static public void main(String[] args) {
        // The anonymous subclass fixes the preferred size at 425 by 350, so pack gives the test
        // frame that size.
        AdvancedTaskCard card =
            new AdvancedTaskCard() {
                public Dimension getPreferredSize() {
                    return new Dimension(425, 350);
                }
            };
        JFrame f = new JFrame();
        f.getContentPane().add(card);
        f.pack();
        f.show();
    }
}
