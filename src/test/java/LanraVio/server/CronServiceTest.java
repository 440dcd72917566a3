/*
 * Checks the cron service, fetched by class name from the tool infrastructure, as it reads and
 * writes crontab entries in the files Crontabs manages. The service reads the caller's crontab and
 * another user's by name, entries it writes must read back equal, and the reader and writer mains
 * are run with their printout or file checked.
 */
package LanraVio.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import LanraVio.CrontabEntry;
import LanraVio.Crontabs;

import com.sun.management.viper.ToolInfrastructure;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The service jobs, through the agent, container stub, container and bean over RMI. */
public class CronServiceTest {
    private ToolInfrastructure inf = new ToolInfrastructure();
    private CronService service;

    @Before
    public void setUp() throws Exception {
        Crontabs.clear();
        service = (CronService) inf.getServiceByName("LanraVio.server.CronServiceImpl");
    }

    @After
    public void tearDown() throws Exception {
        inf.releaseService(service);
    }

    @Test
    public void readsTheCallersAndANamedUsersEntries() throws Exception {
        // The comment lines above the name line become the first entry's comments, joined by
        // newlines and without "# "; the name line sets the name, and the command keeps all its
        // arguments.
        Crontabs.write(Crontabs.ME, "# nightly", "# keep it", "# Name: backup",
                       "30 2 * * 1-5 /bin/backup -v --all", "0 * 1 1 * date");
        Crontabs.write("alice", "5 4 * * * /bin/alice");

        Vector entries = service.getCrontabEntries();
        assertEquals(2, entries.size());
        CrontabEntry first = (CrontabEntry) entries.get(0);
        assertEquals("backup", first.getName());
        assertEquals("nightly\nkeep it", first.getComments());
        assertEquals("/bin/backup -v --all", first.getCommand());
        assertEquals(Arrays.asList("30", "2", "*", "*", "1-5"), Arrays.asList(first.getMinutes(),
            first.getHours(), first.getDays(), first.getMonths(), first.getWeekdays()));
        CrontabEntry second = (CrontabEntry) entries.get(1);
        // An entry with nothing above it has a null name and null comments.
        assertNull(second.getName());
        assertNull(second.getComments());
        assertEquals("date", second.getCommand());

        entries = service.getCrontabEntries("alice");
        assertEquals("/bin/alice", ((CrontabEntry) entries.get(0)).getCommand());
        // A user with no crontab file gives an empty list rather than an error.
        assertEquals(0, service.getCrontabEntries("nobody").size());
    }

    @Test
    public void writesEntriesThatReadBackEqual() throws Exception {
        Vector entries = new Vector();
        entries.add(new CrontabEntry("/bin/ls -l", "5,10-15", "4", "1-5", "*", "*",
                                     "first\nsecond", "listing"));
        entries.add(new CrontabEntry("/bin/date", "0", "0", "*", "1", "1-12"));
        service.setCrontabEntries(entries);

        // The comment lines get "# " and the name line follows them, while the entry without
        // comments or a name is written as its schedule line alone.
        assertEquals(Arrays.asList("# first", "# second", "# Name: listing",
            "5,10-15 4 * * 1-5 /bin/ls -l", "0 0 1 1-12 * /bin/date"), Crontabs.read(Crontabs.ME));
        Vector back = service.getCrontabEntries();
        assertEquals(2, back.size());
        for (int i = 0; i < 2; i++)
            assertTrue(((CrontabEntry) entries.get(i)).equals((CrontabEntry) back.get(i)));

        // The named-user form runs crontab as the running user, so it writes that user's crontab.
        entries.remove(0);
        service.setCrontabEntries("alice", entries);
        // The whole file is replaced, so the removed entry and its comment lines are gone.
        assertEquals(Arrays.asList("0 0 1 1-12 * /bin/date"), Crontabs.read(Crontabs.ME));
    }

    @Test
    public void readerAndWriterMains() throws Exception {
        Crontabs.write("alice", "# Name: tidy", "0 1 * * * /bin/tidy");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped to capture the printout, and the finally block restores it even if
        // main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            CrontabReader.main(new String[] {"alice"});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().startsWith(
            "Name:     tidy\nComments: null\nCommand:  /bin/tidy\nMinutes:  0\n"));

        Crontabs.write("cronuser", "0 1 * * * /bin/tidy");
        CrontabWriter.main(new String[0]);
        // The writer's main appends a named entry after the line it read, and the result lands in
        // the caller's crontab.
        assertEquals(Arrays.asList("0 1 * * * /bin/tidy", "# Name: Test addition from CrontabWriter",
            "5,10-15,30 4 * * 1-5 /bin/ls"), Crontabs.read(Crontabs.ME));
    }
}
