/*
 * Checks how CrontabReader groups the comment and name lines above each crontab line into one
 * entry while skipping blank lines.
 */
package LanraVio.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import LanraVio.CrontabEntry;
import LanraVio.Crontabs;

import java.util.Vector;

import org.junit.Test;

public class CrontabReaderTest {

    @Test
    public void gathersCommentsAndNamesPerEntry() throws Exception {
        Crontabs.write("bob", "", "# Name: old", "# note", "#", "0 0 * * * /bin/a", "   ",
                       "# Name: b", "1 1 * * * /bin/b", "2 2 * * * /bin/c");
        Vector entries = new CrontabReader("bob").getCrontabEntries();
        assertEquals(3, entries.size());
        CrontabEntry a = (CrontabEntry) entries.get(0);
        // A name line followed by a comment becomes part of the comments.
        assertNull(a.getName());
        // The bare "#" line becomes an empty comment line, which gives the trailing newline.
        assertEquals("# Name: old\nnote\n", a.getComments());
        CrontabEntry b = (CrontabEntry) entries.get(1);
        assertEquals("b", b.getName());
        assertNull(b.getComments());
        CrontabEntry c = (CrontabEntry) entries.get(2);
        assertNull(c.getName());
        // The name b does not carry over to the entry after it.
        assertEquals("/bin/c", c.getCommand());
    }
}
