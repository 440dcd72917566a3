/*
 * Runs the scheduled-jobs tool inside a console against the crontab files that Crontabs lays out.
 * The list must show the Add Task row followed by one row per entry, deleting must remove the
 * selected entries from the crontab, and closing the window must end the tool's service. setUp
 * builds the tool but each test opens the console itself, so a test can write a crontab before or
 * after opening.
 */
package LanraVio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import LanraVio.CrontabEntry;
import LanraVio.Crontabs;
import LanraVio.client.wizard.WizardDriver;

import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsole;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VDisplayModel;

import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The tool's jobs in the console: list, delete, close. */
public class VLanraVioTest {
    private VLanraVio tool;
    private VConsole console;

    @Before
    public void setUp() {
        Crontabs.clear();
        tool = new VLanraVio();
    }

    @After
    public void tearDown() throws Exception {
        // Every test must call open(), or console is still null here.
        console.dispose();
        tool.destroy();
    }

    private void open() throws Exception {
        console = new VConsole(tool, new ToolInfrastructure());
        // Lets the events the console queued on the event thread run before the test reads the
        // list.
        WizardDriver.flush();
    }

    private VDisplayModel list() {
        return (VDisplayModel) tool.properties.getPropertyObject("vconsole.displaymodel");
    }

    /** Each row of the console's list as "name: description". */
    private List<String> rows() {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list().getModel().getSize(); i++) {
            VScopeNode node = (VScopeNode) list().getModel().getElementAt(i);
            rows.add(node.getName() + ": " + node.getDescription());
        }
        return rows;
    }

    @Test
    public void listsTheAddTaskRowThenEachEntry() throws Exception {
        open();
        assertEquals(Arrays.asList("Add Task: Schedule a new task"), rows());

        // A "# Name:" line names only the entry right after it; an entry without one lists as
        // Unnamed task, with its command as the description.
        Crontabs.write(Crontabs.ME, "# Name: backup", "30 2 * * * /bin/backup -v",
                       "0 8 * * 1 /usr/bin/report", "# Name: tidy", "0 1 1 * * /bin/tidy");
        // start() reloads the crontab into the console that is already open.
        tool.start();
        WizardDriver.flush();
        assertEquals(Arrays.asList("Add Task: Schedule a new task", "backup: /bin/backup -v",
            "Unnamed task: /usr/bin/report", "tidy: /bin/tidy"), rows());
        // Child 2 is the second entry, because child 0 is the Add Task row.
        assertEquals("0 8 * * 1 /usr/bin/report",
            ((CrontabEntry) ((VScopeNode) tool.rootNode.getChildAt(2)).getPayload()).getLine());
    }

    @Test
    public void deletesTheSelectedEntriesButNotTheAddTaskRow() throws Exception {
        Crontabs.write(Crontabs.ME, "1 * * * * /bin/one", "2 * * * * /bin/two",
                       "3 * * * * /bin/three", "4 * * * * /bin/four");
        open();
        // Index 0 is the Add Task row, so the selection covers that row plus the /bin/one and
        // /bin/three rows; Delete is the first item of the row's popup menu.
        list().setSelectedIndices(new int[] {0, 1, 3});
        VScopeNode row = (VScopeNode) list().getModel().getElementAt(1);
        ((JMenuItem) row.getPopupMenu().getComponent(0)).doClick();
        WizardDriver.flush();

        // The Add Task row stays, and the file is rewritten with only the two remaining lines.
        assertEquals(Arrays.asList("2 * * * * /bin/two", "4 * * * * /bin/four"),
                     Crontabs.read(Crontabs.ME));
        assertEquals(Arrays.asList("Add Task: Schedule a new task", "Unnamed task: /bin/two",
            "Unnamed task: /bin/four"), rows());
    }

    @Test
    public void closingTheConsoleReleasesTheService() throws Exception {
        open();
        // A first call that succeeds shows the service was live before the window closed.
        tool.cronService.getCrontabEntries();
        console.dispatchEvent(new WindowEvent(console, WindowEvent.WINDOW_CLOSING));
        try {
            tool.cronService.getCrontabEntries();
            fail("the service is still served");
        } catch (RemoteException expected) {
        }
        assertTrue(!console.isDisplayable());
    }
}
