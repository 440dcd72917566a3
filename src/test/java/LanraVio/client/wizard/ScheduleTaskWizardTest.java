/*
 * Adds and edits tasks by driving the wizard that opening a console row launches, then checks the
 * caller's crontab file. Opening row 0, Add Task, starts a new task at the start card, while
 * opening an entry row edits that entry starting at its command card. newTask walks the command
 * and schedule type cards, save finishes from a schedule card, and assertAdded expects the OLD
 * lines to stay untouched with the new entries appended after them.
 */
package LanraVio.client.wizard;

import static LanraVio.client.wizard.WizardDriver.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import LanraVio.Crontabs;
import LanraVio.client.VLanraVio;

import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsole;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.wizard.VWizardCard;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Adding and editing tasks through the wizard that the tool launches from its rows. */
public class ScheduleTaskWizardTest {
    /**
     * These three lines make two rows: the name line belongs to /bin/old, so row 1 is the named
     * entry and row 2 is /bin/other.
     */
    private static final String[] OLD = {"# Name: old", "5 4 * * * /bin/old", "0 1 * * 1 /bin/other"};
    private VLanraVio tool;
    private VConsole console;
    private WizardDriver w;

    @Before
    public void setUp() throws Exception {
        Crontabs.clear();
        // The file is written before the console is built, so its rows exist from the start.
        Crontabs.write(Crontabs.ME, OLD);
        tool = new VLanraVio();
        console = new VConsole(tool, new ToolInfrastructure());
    }

    @After
    public void tearDown() throws Exception {
        // Closes the console and any wizard or card frame that a test left open.
        for (Frame f : Frame.getFrames())
            f.dispose();
        tool.destroy();
    }

    /** Opens a row of the console, as a double-click does. */
    private void open(int row) throws Exception {
        VScopeNode node = (VScopeNode) tool.getScopeNode().getInternalRoot().getChildAt(row);
        // This is the event a double-click on the row sends; the tool answers by launching the
        // wizard, which WizardDriver then waits for.
        tool.consoleAction(new VConsoleEvent(console, "vconsole.scopechildopened", node));
        w = new WizardDriver();
    }

    private JTextField field(int i) {
        return all(w.card(), JTextField.class).get(i);
    }

    /** Adds a task up to its schedule card: the command, then the type, then the name. */
    private VWizardCard newTask(String type) throws Exception {
        open(0);
        w.next();
        // Next follows the command field key by key: it is disabled while the field is empty,
        // enabled after "/", and disabled again once the backspace removes that character.
        assertFalse(w.enabled("Next >"));
        w.type(field(0), "/");
        assertTrue(w.enabled("Next >"));
        w.type(field(0), "\b");
        assertFalse(w.enabled("Next >"));
        w.type(field(0), "/bin/backup -v");
        w.next();
        w.click(type);
        assertFalse(w.enabled("Next >"));
        w.type(field(0), "backup");
        w.next();
        return w.card();
    }

    private void assertAdded(String... lines) throws Exception {
        List<String> expected = new ArrayList<String>(Arrays.asList(OLD));
        expected.addAll(Arrays.asList(lines));
        assertEquals(expected, Crontabs.read(Crontabs.ME));
    }

    @Test
    public void addsADailyTaskForEveryDayOrWeekdays() throws Exception {
        DailyTaskCard daily = (DailyTaskCard) newTask("Daily");
        SwingUtilities.invokeAndWait(() -> {
            daily.timePanel.setHour(2);
            daily.timePanel.setMinute(30);
        });
        w.click("Every day");
        w.next();
        w.click("Finish");
        // Back from the result card, then Next again: the task is saved again in its place.
        w.click("< Back");
        w.next();
        w.click("Finish");
        assertAdded("# Name: backup", "30 2 * * * /bin/backup -v");

        // A second wizard starts from midnight, as the 0 0 shows, and the repeated name is
        // accepted as a separate entry.
        newTask("Daily");
        w.click("Every weekday");
        w.save();
        assertAdded("# Name: backup", "30 2 * * * /bin/backup -v",
                    "# Name: backup", "0 0 * * 1-5 /bin/backup -v");
    }

    @Test
    public void addsADailyTaskEveryNDaysForNFromTwoToThirtyOne() throws Exception {
        DailyTaskCard daily = (DailyTaskCard) newTask("Daily");
        w.click("Every");
        ResourceBundle res = (ResourceBundle) w.wizard.getDeckProperty("RESOURCES");
        String[][] wrong = {{"", "dailytaskcard_error_unspec"}, {"abc", "dailytaskcard_error_int"},
                            {"1", "dailytaskcard_error_val"}, {"32", "dailytaskcard_error_val"}};
        // Each bad count must show its bundle message in a dialog and leave the daily card in
        // place.
        for (String[] n : wrong) {
            SwingUtilities.invokeAndWait(() -> daily.everyDays.setText(n[0]));
            w.next();
            assertEquals(res.getString(n[1]), w.dialog());
            assertSame(daily, w.card());
        }
        SwingUtilities.invokeAndWait(() -> daily.everyDays.setText("10"));
        w.save();
        // Every ten days from the first of the month gives 1, 11, 21 and 31.
        assertAdded("# Name: backup", "0 0 1,11,21,31 * * /bin/backup -v");
    }

    @Test
    public void aFailedSaveShowsItsErrorAndStaysOnTheReviewCard() throws Exception {
        newTask("Daily");
        w.click("Every day");
        w.next();
        // Destroying the tool makes the save fail: the error dialog is closed, ReviewCard stays
        // showing, and the crontab keeps only the OLD lines.
        tool.destroy();
        w.click("Finish");
        w.dialog();
        assertTrue(w.card() instanceof ReviewCard);
        assertAdded();
    }

    @Test
    public void addsAWeeklyTaskOnTheCheckedDays() throws Exception {
        WeeklyTaskCard weekly = (WeeklyTaskCard) newTask("Weekly");
        assertFalse(w.enabled("Next >"));
        w.click("Monday");
        w.click("Wednesday");
        w.click("Friday");
        SwingUtilities.invokeAndWait(() -> weekly.timePanel.setHour(8));
        w.save();
        // The minute keeps its default of 0 while the hour is set to 8, and the checked days give
        // 1,3,5.
        assertAdded("# Name: backup", "0 8 * * 1,3,5 /bin/backup -v");
    }

    @Test
    public void addsAMonthlyTaskAndWarnsOfAMonthWithoutItsDay() throws Exception {
        MonthlyTaskCard monthly = (MonthlyTaskCard) newTask("Monthly");
        SwingUtilities.invokeAndWait(() -> {
            // Index 30 is day 31, and boxes 3 and 4 are April and May; only April lacks that day,
            // so the warning names April alone, with "does".
            monthly.dayBox.setSelectedIndex(30);
            for (int i = 0; i < 12; i++)
                monthly.monthBoxes[i].setSelected(i == 3 || i == 4);
        });
        w.next();
        assertEquals("April does not have a day 31.", w.dialog());
        w.click("Finish");
        w.click("Finish");
        assertAdded("# Name: backup", "0 0 31 4,5 * /bin/backup -v");
    }

    @Test
    public void addsAnAdvancedTaskAsTyped() throws Exception {
        newTask("Advanced (the five crontab fields)");
        // Next is enabled as soon as the first field has text. The fields run minutes, hours,
        // weekdays, days, months, so the weekdays typed third move to the end of the written line.
        assertFalse(w.enabled("Next >"));
        String[] typed = {"5", "9-17", "1-5", "*", "1,7"};
        for (int i = 0; i < 5; i++) {
            w.type(field(i), typed[i]);
            assertTrue(w.enabled("Next >"));
        }
        w.save();
        assertAdded("# Name: backup", "5 9-17 * 1,7 1-5 /bin/backup -v");
    }

    @Test
    public void editsAnEntryInPlaceStartingAtItsCommand() throws Exception {
        // The Monday-only schedule of row 2 is recognised as weekly; Cancel closes that wizard
        // without touching the file.
        open(2);
        w.next();
        assertTrue(((TimeChooserCard) w.card()).weekly.isSelected());
        w.click("Cancel");

        open(1);
        assertTrue(w.card() instanceof SelectPanel);
        assertEquals("/bin/old", field(0).getText());
        w.next();
        TimeChooserCard chooser = (TimeChooserCard) w.card();
        assertTrue(chooser.daily.isSelected());
        assertEquals("old", field(0).getText());
        SwingUtilities.invokeAndWait(() -> field(0).setText(""));
        w.type(field(0), "renamed");
        w.next();
        DailyTaskCard daily = (DailyTaskCard) w.card();
        assertTrue(daily.daily.isSelected());
        // The daily card is preset from the entry, taking hour 4 from its hours field.
        assertEquals(4, daily.timePanel.getHour());
        SwingUtilities.invokeAndWait(() -> daily.timePanel.setHour(6));
        w.save();
        // The entry is replaced in place with the new name, hour 6 and the kept minute 5, and the
        // other entry follows it unchanged.
        assertEquals(Arrays.asList("# Name: renamed", "5 6 * * * /bin/old", "0 1 * * 1 /bin/other"),
                     Crontabs.read(Crontabs.ME));
    }

    @Test
    public void mainsShowTheWizardAndTheAdvancedCard() throws Exception {
        // The wizard's main runs on its own thread, and the test expects that thread to end within
        // five seconds of Cancel.
        Thread main = new Thread(() -> ScheduleTaskWizard.main(new String[0]));
        main.start();
        w = new WizardDriver();
        assertTrue(w.card() instanceof StartPanel);
        w.click("Cancel");
        main.join(5000);
        assertFalse(main.isAlive());

        // The card's main runs on the event thread and must show a frame that holds the card with
        // its five fields.
        SwingUtilities.invokeAndWait(() -> AdvancedTaskCard.main(new String[0]));
        int fields = 0;
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && ((JFrame) f).getContentPane().getComponent(0) instanceof AdvancedTaskCard)
                fields = all(f, JTextField.class).size();
        assertEquals(5, fields);
    }
}
