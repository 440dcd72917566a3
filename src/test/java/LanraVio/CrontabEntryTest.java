/*
 * Checks how CrontabEntry splits a crontab line, expands field text into values, reads plain
 * integer fields, compares entries and writes them back as lines.
 */
package LanraVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.NoSuchElementException;

import org.junit.Test;

public class CrontabEntryTest {

    @Test
    public void parsesFieldsInCrontabOrderAndKeepsTheCommandWhole() {
        // The command is all the text after the fifth field, with its inner spacing and
        // redirection kept.
        CrontabEntry e = new CrontabEntry("0 5 1,15 6 1-5   /bin/backup  -v > /dev/null");
        assertEquals("0", e.getMinutes());
        assertEquals("5", e.getHours());
        assertEquals("1,15", e.getDays());
        assertEquals("6", e.getMonths());
        assertEquals("1-5", e.getWeekdays());
        assertEquals("/bin/backup  -v > /dev/null", e.getCommand());
        assertNull(e.getName());
        try {
            new CrontabEntry("0 5 * * *");
            fail("a line without a command");
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void expandsStarsListsAndRanges() {
        // A star gives the field's whole range in ascending order, and lists and ranges expand in
        // place, so 1-3,5,10-11 gives 1, 2, 3, 5, 10, 11.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6), CrontabEntry.getExpandedWeekdays("*"));
        assertEquals(31, CrontabEntry.getExpandedDays("*").size());
        assertEquals(1, CrontabEntry.getExpandedDays("*").get(0));
        assertEquals(Arrays.asList(1, 2, 3, 5, 10, 11), CrontabEntry.getExpandedMonths("1-3,5,10-11"));
        assertEquals(60, CrontabEntry.getExpandedMinutes("*").size());
        assertEquals(24, CrontabEntry.getExpandedHours("*").size());
    }

    @Test
    public void plainIntegerFieldsOnly() {
        // The arguments run command, minutes, hours, weekdays, days, months; a single integer
        // returns its number, while a star, range or list returns -1.
        CrontabEntry e = new CrontabEntry("x", "30", "*", "1-5", "7", "1,2");
        assertEquals(30, e.getMinutesInt());
        assertEquals(-1, e.getHoursInt());
        assertEquals(-1, e.getWeekdaysInt());
        assertEquals(7, e.getDaysInt());
        assertEquals(-1, e.getMonthsInt());
    }

    @Test
    public void equalsComparesExpandedFieldsCommandCommentsAndName() {
        // Fields compare by their expanded values, so 1-3 equals 1,2,3 and a star equals its full
        // range, but 3,2,1 does not equal 1-3; a null command or name differs from a set one.
        CrontabEntry e = new CrontabEntry("x", "0", "1-3", "*", "*", "*", "c", "n");
        assertTrue(e.equals(new CrontabEntry("x", "0", "1,2,3", "0-6", "1-31", "1-12", "c", "n")));
        assertFalse(e.equals(new CrontabEntry("x", "0", "3,2,1", "*", "*", "*", "c", "n")));
        assertFalse(e.equals(new CrontabEntry("y", "0", "1-3", "*", "*", "*", "c", "n")));
        assertFalse(e.equals(new CrontabEntry("x", "0", "1-3", "*", "*", "*", null, "n")));
        assertFalse(e.equals(new CrontabEntry("x", "0", "1-3", "*", "*", "*", "c", null)));
        assertFalse(e.equals((CrontabEntry) null));
        assertTrue(e.equals(new CrontabEntry(e)));
    }

    @Test
    public void writesCommentsNameAndScheduleLines() {
        // The blank comment line is dropped, and the schedule is written in crontab order, so the
        // weekday argument 1-5 comes last.
        CrontabEntry e = new CrontabEntry("/bin/ls -l", "5", "4", "1-5", "*", "2", "one\n\ntwo", "list");
        assertEquals("# one\n# two\n# Name: list\n5 4 * 2 1-5 /bin/ls -l", e.getEntryAsString());
        assertEquals("1 2 3 4 5 cmd", new CrontabEntry("1 2 3 4 5 cmd").getLine());
    }
}
