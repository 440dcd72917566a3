package LanraVio.server;

import java.util.ListResourceBundle;

/**
 * Class used to store the localized beandescriptor for the Scheduler
 * service.
 */
public class CronServiceImplResources extends ListResourceBundle {
    static final Object[][] contents =  {
        {"locale_file_version",  "1.0"},

        // $PublicResource$
        {"DESCRIPTION",          "Schedule tasks to be run at specific times"},

        // $PublicResource$
        {"BEANNAME",             "Solaris Scheduler Service"},

        // $PublicResource$
        {"VERSION",              "Version 1.0"},

        // $PublicResource$
        {"VENDOR",               "Solaris Management Console Group, SMI"},

        {"_end_", "_end_"}
    };

    /**
     * Returns the locale specific array of resources.
     */
    public Object [][]getContents() {
        return contents;
    }
}
