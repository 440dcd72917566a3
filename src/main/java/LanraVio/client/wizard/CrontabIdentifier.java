package LanraVio.client.wizard;

import LanraVio.CrontabEntry;

import java.util.StringTokenizer;

/**
 * This is a class for figuring out a little bit about a CrontabEntry.
 * Particularly, we want to know if the crontab wizard created the entry
 * and if so, how.  It will figure out things like is it daily, weekly,
 * something else etc.
 */
public class CrontabIdentifier {
    public static final int UNKNOWN = 0;
    public static final int DAILY = 1;
    public static final int WEEKLY = 2;
    public static final int MONTHLY = 3;
    public static final int ONETIME = 4;

    public static final int ALLWEEK = 1;
    public static final int WEEKDAYS = 2;
    public static final int PERIODIC = 3;

    private int type;
    private int subtype;
    private int period;
    private String month;
    private String week;
    private String day;
    private String hour;
    private String minute;

    /**
     * Constructor
     */
    public CrontabIdentifier(CrontabEntry entry) {
	month = entry.getMonths();
	week = entry.getWeekdays();
	day = entry.getDays();
	hour = entry.getHours();
	minute = entry.getMinutes();
	type = UNKNOWN;
	subtype = UNKNOWN;
	period = UNKNOWN;

	computeType();
    }

    /**
     * get the type
     * <p>
     * this is the type of the crontab entry as defined by the wizard
     */
    public int getType() {
	return type;
    }

    /**
     * get the subtype
     * <p>
     * the wizard treats some of the crontab entries as reuseable definitions
     * of schedules.  this tells you which schedule was used by the wizard
     */
    public int getSubType() {
	return subtype;
    }

    /**
     * get the periodicity
     * <p>
     * this is only valid if the entry type is daily, otherwise it returns
     * 0.  this is the number of days between jobs.
     */
    public int getPeriod() {
	return period;
    }

    /**
     * created by wizard
     * <p>
     * true if the wizard created this crontab entry
     */
    public boolean createdByWizard() {
	if (type == UNKNOWN)
	    return false;
	return true;
    }

    /**
     * compute type
     * <p>
     * this computes an index based on the string values in the crontab.
     *
     * we are being real picky about what makes each thing daily, weekly or
     * monthly.  for example, we are not going to be real flexible in daily.
     * we won't try to figure out if the days-of-week are any combination of
     * all seven days.  this is because the tasks definitely aren't the same
     * and the times they get run are very different.  it also isn't worth
     * the effort.  days of month that start at 1 and step evenly to the end
     * of the month are handled as periodic.
     * <p>
     * entries whose minute or hour are not plain integers stay unknown.
     */
    private void computeType() {
	if (!isInteger(hour) || !isInteger(minute))
	    return;

	// Only month "*" can give DAILY or WEEKLY; any other month can only give MONTHLY, and then
	// only with a single integer day and week "*".
	if (month.equals("*")) {
	    if (day.equals("*")) {
		if (week.equals("*")) {
		    type = DAILY;
		    subtype = ALLWEEK;
		}
		else if (week.equals("1-5") || week.equals("1,2,3,4,5")) {
		    type = DAILY;
		    subtype = WEEKDAYS;
		}
		else {
		    // Any other weekday value with day "*" counts as weekly, even a set the wizard would
		    // not produce.
		    type = WEEKLY;
		}
	    }
	    else if (week.equals("*")) {
		// A day-of-month list with week "*" is daily only when incrdays finds an even step.
		if (incrdays(day)) {
		    type = DAILY;
		    subtype = PERIODIC;
		}
	    }
	}
	else if (week.equals("*")) {
	    if (isInteger(day)) {
		type = MONTHLY;
	    }
	}

	// if it's daily, you need to know whether it's every day or weekdays
	if (type == DAILY && subtype == UNKNOWN) {
	    type = UNKNOWN;
	}
    }

    /**
     * increment days
     * <p>
     * figure out what the increment of days is
     */
    private boolean incrdays(String days) {
	int oldday, newday;
	int oldinc, newinc;
	// StringTokenizer skips empty items, so a leading comma as in ",1,4,7" parses like "1,4,7".
	StringTokenizer st = new StringTokenizer(days, ",");

	// we'll only try to id periodic daily things which start with 1
	try {
	    if (st.hasMoreTokens()) {
		oldday = Integer.parseInt(st.nextToken());
		if (oldday != 1)
		    return false;
	    }
	    else {
		return false;
	    }

	    if (st.hasMoreTokens()) {
		newday = Integer.parseInt(st.nextToken());
	    }
	    else {
		// A list holding only 1 has no step and is not periodic.
		return false;
	    }

	    // Example: "1,8,15,22,29" gives step 7 and last day 29, and 29 + 7 = 36 exceeds 31, so the
	    // period is 7; "1,8,15" is rejected because 15 + 7 = 22 is still within the month.
	    newinc = newday - oldday;

	    while(st.hasMoreTokens()) {
		oldinc = newinc;
		oldday = newday;
		newday = Integer.parseInt(st.nextToken());
		newinc = newday - oldday;
		if (newinc != oldinc)  // we no like, not periodic
		    return false;
	    }
	}
	catch(NumberFormatException e) {
	    return false;
	}

	// the list has to run up to the end of the month
	if (newday + newinc <= 31) 
	    return false;
	else {
	    period = newinc;
	    return true;
	}
    }

    /**
     * is an integer
     */
    private boolean isInteger(String s) {
	// parseInt throws NumberFormatException for null as well, so null counts as not an integer.
	boolean ret = true;
	try {
	    Integer.parseInt(s);
	}
	catch(NumberFormatException e) {
	    ret = false;
	}
	return ret;
    }
}
