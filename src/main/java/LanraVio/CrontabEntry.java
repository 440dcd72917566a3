/*
 * Holds one crontab schedule line as raw text fields (minutes, hours, days, months, weekdays and
 * command) plus an optional comment block and name. An entry can be built from field values,
 * copied, or parsed from a line, and getEntryAsString writes it back with the comment lines and a
 * name line before the schedule line. The getExpanded* helpers turn a field such as "*", "1-3" or
 * "1,5" into its list of values. equals compares command, comments and name as text but compares
 * the time fields through those expanded lists.
 */
package LanraVio;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CrontabEntry implements Serializable
{

    /**
     * Written before the name in getEntryAsString; the line-parsing constructor never reads it
     * back, so it is output only.
     */
    public static String NAMEPREFIX = "# Name: ";
    private String command;
    private String minutes;
    private String hours;
    private String weekdays;
    private String days;
    private String months;
    private String comments;
    private String name;

    public CrontabEntry()
    {
    }

    public CrontabEntry(CrontabEntry e)
    {
        command = e.command;
        minutes = e.minutes;
        hours = e.hours;
        weekdays = e.weekdays;
        days = e.days;
        months = e.months;
        comments = e.comments;
        name = e.name;
    }

    public CrontabEntry(String command, String minutes, String hours, String weekdays, String days, String months, String comments, String name)
    {
        setCommand(command);
        setMinutes(minutes);
        setHours(hours);
        setWeekdays(weekdays);
        setDays(days);
        setMonths(months);
        setComments(comments);
        setName(name);
    }

    public CrontabEntry(String command, String minutes, String hours, String weekdays, String days, String months)
    {
        this(command, minutes, hours, weekdays, days, months, null, null);
    }

    /**
     * Splits on whitespace in the order minutes, hours, days, months, weekdays; nextToken("") then
     * takes the rest of the line as one token, so the command keeps its spaces, e.g. "0 5 * * 1
     * /bin/job -v" gives command "/bin/job -v". A line with fewer than six tokens throws
     * NoSuchElementException.
     */
    public CrontabEntry(String line)
    {
        StringTokenizer st = new StringTokenizer(line);
        minutes = st.nextToken();
        hours = st.nextToken();
        days = st.nextToken();
        months = st.nextToken();
        weekdays = st.nextToken();
        command = st.nextToken("").trim();
        comments = null;
        name = null;
    }

    /**
     * The cheap string checks run first; each time field is expanded on both sides, so "1,2"
     * equals "1-2" (both give [1, 2]) but "2,1" does not, because Vector equality keeps order.
     */
    public boolean equals(CrontabEntry e)
    {
        if(e == null)
            return false;
        if(command == null ? e.command != null : !command.equals(e.command))
            return false;
        if(comments == null ? e.comments != null : !comments.equals(e.comments))
            return false;
        if(name == null ? e.name != null : !name.equals(e.name))
            return false;
        if(!getMinutesVector().equals(getExpandedMinutes(e.minutes)))
            return false;
        if(!getHoursVector().equals(getExpandedHours(e.hours)))
            return false;
        if(!getWeekdaysVector().equals(getExpandedWeekdays(e.weekdays)))
            return false;
        if(!getDaysVector().equals(getExpandedDays(e.days)))
            return false;
        return getMonthsVector().equals(getExpandedMonths(e.months));
    }

    public String getCommand()
    {
        return command;
    }

    public String getMinutes()
    {
        return minutes;
    }

    public String getHours()
    {
        return hours;
    }

    public String getWeekdays()
    {
        return weekdays;
    }

    public String getDays()
    {
        return days;
    }

    public String getMonths()
    {
        return months;
    }

    public String getComments()
    {
        return comments;
    }

    public String getName()
    {
        return name;
    }

    public Vector getMinutesVector()
    {
        return getExpandedMinutes(minutes);
    }

    public Vector getHoursVector()
    {
        return getExpandedHours(hours);
    }

    public Vector getWeekdaysVector()
    {
        return getExpandedWeekdays(weekdays);
    }

    public Vector getDaysVector()
    {
        return getExpandedDays(days);
    }

    public Vector getMonthsVector()
    {
        return getExpandedMonths(months);
    }

    /**
     * Returns the value only for a single plain number: "30" gives 30, while "*", "1-5" or "1,2"
     * give -1. The four getters below work the same way.
     */
    public int getMinutesInt()
    {
        if(isInt(minutes))
            return toInt(minutes);
        else
            return -1;
    }

    public int getHoursInt()
    {
        if(isInt(hours))
            return toInt(hours);
        else
            return -1;
    }

    public int getWeekdaysInt()
    {
        if(isInt(weekdays))
            return toInt(weekdays);
        else
            return -1;
    }

    public int getDaysInt()
    {
        if(isInt(days))
            return toInt(days);
        else
            return -1;
    }

    public int getMonthsInt()
    {
        if(isInt(months))
            return toInt(months);
        else
            return -1;
    }

    public String getLine()
    {
        return getEntryAsString();
    }

    /**
     * Each non-empty line of the comments becomes a "# " line, since StringTokenizer skips empty
     * tokens. For comments "a\nb" and name "x" the output is "# a\n# b\n# Name: x\n0 5 * * 1 cmd",
     * with no trailing newline.
     */
    public String getEntryAsString()
    {
        StringBuffer ret = new StringBuffer();
        String tmp = getComments();
        if(tmp != null)
        {
            StringTokenizer st = new StringTokenizer(tmp, "\n");
            while(st.hasMoreTokens())
            {
                String s = st.nextToken();
                ret.append("# ").append(s).append("\n");
            }
        }
        tmp = getName();
        if(tmp != null)
            ret.append(NAMEPREFIX).append(tmp).append("\n");
        // Field order matches the line-parsing constructor, so the schedule line can be parsed
        // back into the same time fields and command.
        ret.append(getMinutes()).append(" ").append(getHours()).append(" ").append(getDays()).append(" ").append(getMonths()).append(" ").append(getWeekdays()).append(" ").append(getCommand());
        return ret.toString();
    }

    public void setCommand(String c)
    {
        command = c;
    }

    public void setMinutes(String min)
    {
        minutes = min;
    }

    public void setHours(String hr)
    {
        hours = hr;
    }

    public void setWeekdays(String wd)
    {
        weekdays = wd;
    }

    public void setDays(String dy)
    {
        days = dy;
    }

    public void setMonths(String mo)
    {
        months = mo;
    }

    public void setComments(String cmt)
    {
        comments = cmt;
    }

    public void setName(String nm)
    {
        name = nm;
    }

    public String toString()
    {
        return "Name:     " + name + "\n" + "Comments: " + comments + "\n" + "Command:  " + command + "\n" + "Minutes:  " + minutes + "\n" + "Hours:    " + hours + "\n" + "Weekdays: " + weekdays + "\n" + "Days:     " + days + "\n" + "Months:   " + months + "\n";
    }

    // Expands a cron field ("*", comma lists and ranges) into its individual values.
    private static Vector getExpandedX(String str, int min, int max)
    {
        // min and max are used only for "*". Listed values and range ends are not checked against
        // them, so "99" is kept as 99 for any field.
        Vector vec = new Vector(max - min + 1);
        if(str.equals("*"))
        {
            for(int i = min; i <= max; i++)
                vec.addElement(new Integer(i));

            return vec;
        }
        for(StringTokenizer st = new StringTokenizer(str, ","); st.hasMoreTokens();)
        {
            String s = st.nextToken();
            int index = s.indexOf("-");
            if(index >= 0)
            {
                int i = toInt(s.substring(0, index));
                for(int end = toInt(s.substring(index + 1)); i <= end; i++)
                    vec.addElement(new Integer(i));

            } else
            {
                vec.addElement(new Integer(toInt(s)));
            }
        }

        return vec;
    }

    public static Vector getExpandedMinutes(String str)
    {
        return getExpandedX(str, 0, 59);
    }

    public static Vector getExpandedHours(String str)
    {
        return getExpandedX(str, 0, 23);
    }

    public static Vector getExpandedWeekdays(String str)
    {
        return getExpandedX(str, 0, 6);
    }

    public static Vector getExpandedDays(String str)
    {
        return getExpandedX(str, 1, 31);
    }

    public static Vector getExpandedMonths(String str)
    {
        return getExpandedX(str, 1, 12);
    }

    private static int toInt(String s)
    {
        return Integer.parseInt(s);
    }

    /**
     * Reports whether Integer.parseInt accepts the text, discarding the parsed value.
     */
    private static boolean isInt(String s)
    {
        boolean ret = true;
        try
        {
            Integer.parseInt(s);
        }
        catch(NumberFormatException e)
        {
            ret = false;
        }
        return ret;
    }
}
