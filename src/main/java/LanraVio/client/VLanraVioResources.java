/*
 * Supplies the English text of the scheduled-jobs tool and its task wizard as a Java resource
 * bundle, where each key maps to one string that callers read back through
 * ResourceBundle.getString. The rows follow the order the wizard shows its cards: start, command,
 * schedule type, then the daily, weekly, monthly or advanced card, and finally the last two cards.
 * The wizard tests find buttons by these same texts, such as "Every day" or "Monday", and compare
 * dialogs with the error strings, so changing a value changes what those tests look for.
 */
package LanraVio.client;

import java.util.ListResourceBundle;

/**
 * Class used to store the localized strings of the Scheduler tool and its
 * wizard.
 */
public class VLanraVioResources extends ListResourceBundle {
    /**
     * Each row is a key and its value; when a key repeats, the bundle keeps only the later value.
     * Numbered keys count from 1, so weekday1 is Sunday through weekday7 Saturday and month1
     * January through month12 December, while the advanced card's labels use crontab numbering,
     * where 0 is Sunday. The invalid-date pattern takes the month name or names, then "do" or
     * "does", then the day, as in "April does not have a day 31." The daily error range of 2 to 31
     * matches the test, which rejects 1 and 32.
     */
    static final Object[][] contents =  {
        {"locale_file_version",  "1.0"},

        // tool
        {"BEANNAME",             "Scheduled Jobs"},
        {"DESCRIPTION",          "Schedule tasks to be run at specific times"},
        {"LARGEICON",            "images/task_large.png"},
        {"SMALLICON",            "images/task_small.png"},
        {"add_task_name",        "Add Task"},
        {"add_task_desc",        "Schedule a new task"},
        {"delete_task",          "Delete"},
        {"unknown_task_name",    "Unnamed task"},
        {"unknown_task_desc",    "No command"},
        {"launching_message",    "Starting the Schedule Task wizard..."},
        {"wizard_title",         "Schedule Task"},

        // start card
        {"startpanel_title",     "Welcome"},
        {"startpanel_desc1",     "This wizard schedules a task to run at the times you choose."},
        {"startpanel_desc2",     "You will name the command to run, pick how often it runs, then review the task."},
        {"startpanel_desc3",     "Click Next to begin."},

        // command card
        {"selectpanel_title",    "Command"},
        {"selectpanel_description", "Type the command that the task runs, with its arguments."},

        // schedule type card
        {"timechoosercard_title", "Task Name and Schedule"},
        {"timechoosercard_description", "Type a name for this task, then choose how often it runs."},
        {"timechoosercard_daily",   "Daily"},
        {"timechoosercard_weekly",  "Weekly"},
        {"timechoosercard_monthly", "Monthly"},
        {"timechoosercard_specify", "Advanced (the five crontab fields)"},
        {"select_timeandday",    "Select the time and the days on which the task runs."},
        {"start_time",           "Start time:"},

        // daily card
        {"dailytaskcard_title",  "Daily Task"},
        {"dailytaskcard_perform", "Perform this task:"},
        {"dailytaskcard_everyday", "Every day"},
        {"dailytaskcard_weekdays", "Every weekday"},
        {"dailytaskcard_every",  "Every"},
        {"dailytaskcard_days",   "days"},
        {"dailytaskcard_error_unspec", "Type the number of days between runs."},
        {"dailytaskcard_error_int", "The number of days must be a whole number."},
        {"dailytaskcard_error_val", "The number of days must be from 2 to 31."},

        // weekly card
        {"weeklytaskcard_title", "Weekly Task"},
        {"weeklytaskcard_dow",   "Perform this task on:"},
        {"weekday1",             "Sunday"},
        {"weekday2",             "Monday"},
        {"weekday3",             "Tuesday"},
        {"weekday4",             "Wednesday"},
        {"weekday5",             "Thursday"},
        {"weekday6",             "Friday"},
        {"weekday7",             "Saturday"},

        // monthly card
        {"monthlytaskcard_title", "Monthly Task"},
        {"monthlytaskcard_day",  "Day of the month:"},
        {"monthlytaskcard_otm",  "Perform this task in:"},
        {"monthlytaskcard_warning_do",   "do"},
        {"monthlytaskcard_warning_does", "does"},
        {"monthlytaskcard_warning_invaliddate",
         "{0} {1} not have a day {2}."},
        {"month1",  "January"},
        {"month2",  "February"},
        {"month3",  "March"},
        {"month4",  "April"},
        {"month5",  "May"},
        {"month6",  "June"},
        {"month7",  "July"},
        {"month8",  "August"},
        {"month9",  "September"},
        {"month10", "October"},
        {"month11", "November"},
        {"month12", "December"},
        {"monthabbrev1",  "Jan"},
        {"monthabbrev2",  "Feb"},
        {"monthabbrev3",  "Mar"},
        {"monthabbrev4",  "Apr"},
        {"monthabbrev5",  "May"},
        {"monthabbrev6",  "Jun"},
        {"monthabbrev7",  "Jul"},
        {"monthabbrev8",  "Aug"},
        {"monthabbrev9",  "Sep"},
        {"monthabbrev10", "Oct"},
        {"monthabbrev11", "Nov"},
        {"monthabbrev12", "Dec"},
        {"and",                  "and"},

        // advanced card
        {"advancedtaskcard_title",    "Advanced Task"},
        {"advancedtaskcard_minutes",  "Minutes (0-59):"},
        {"advancedtaskcard_hours",    "Hours (0-23):"},
        {"advancedtaskcard_weekdays", "Days of the week (0-6, 0 is Sunday):"},
        {"advancedtaskcard_days",     "Days of the month (1-31):"},
        {"advancedtaskcard_months",   "Months (1-12):"},

        // review and result cards
        {"reviewcard_title",     "Review"},
        {"reviewcard_finish",    "Click Finish to save the task in your crontab."},
        {"resultcard_title",     "Done"},
        {"resultcard_success",   "The task has been saved in your crontab."},

        {"_end_", "_end_"}
    };

    /**
     * Returns the locale specific array of resources.
     */
    public Object [][]getContents() {
        // ListResourceBundle calls this when it builds its lookup; the static array itself is
        // returned, so every instance reads the same table.
        return contents;
    }
}
