/*
 * Classifies schedules the way the wizard can rebuild them. The tests expect type 1 for daily,
 * with subtype 1 for every day, 2 for weekdays and 3 for every N days with N as the period, 2 for
 * weekly, 3 for monthly and 0 for anything else.
 */
package LanraVio.client.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import LanraVio.CrontabEntry;

import org.junit.Test;

public class CrontabIdentifierTest {

    /** type, subtype and period of the entry with these fields and command "x" */
    private static String id(String line) {
        CrontabIdentifier ci = new CrontabIdentifier(new CrontabEntry(line + " x"));
        return ci.getType() + "/" + ci.getSubType() + "/" + ci.getPeriod();
    }

    @Test
    public void dailyEveryDayOnWeekdaysOrEveryNDays() {
        assertEquals("1/1/0", id("0 2 * * *"));
        assertEquals("1/2/0", id("0 2 * * 1-5"));
        assertEquals("1/2/0", id("0 2 * * 1,2,3,4,5"));
        // Every N days means days starting at 1 and stepping by N until another step would pass
        // 31: 1,11,21,31 gives 10 because 41 is past 31, while 1,8,15 fails because 22 still fits.
        assertEquals("1/3/10", id("0 2 1,11,21,31 * *"));
        assertEquals("1/3/7", id("0 2 1,8,15,22,29 * *"));
    }

    @Test
    public void dayListsThatAreNotAnEvenStepToTheMonthsEnd() {
        assertEquals("0/0/0", id("0 2 1,8,15 * *"));
        assertEquals("0/0/0", id("0 2 2,12,22 * *"));
        assertEquals("0/0/0", id("0 2 1,10,21,31 * *"));
        assertEquals("0/0/0", id("0 2 1 * *"));
        assertEquals("0/0/0", id("0 2 1-31 * *"));
        assertEquals("0/0/0", id("0 2 1,11,21,31 * 1"));
    }

    @Test
    public void weeklyMonthlyAndUnknown() {
        assertEquals("2/0/0", id("0 8 * * 1,3,5"));
        assertEquals("3/0/0", id("0 0 31 4,5 *"));
        assertEquals("0/0/0", id("0 0 1,15 4 *"));
        assertEquals("0/0/0", id("0 0 31 4 1"));
        assertEquals("0/0/0", id("0 0 * 4 *"));
        assertEquals("0/0/0", id("*/5 2 * * *"));
        assertEquals("0/0/0", id("0 1-3 * * *"));
        assertFalse(new CrontabIdentifier(new CrontabEntry("0 1-3 * * * x")).createdByWizard());
    }
}
