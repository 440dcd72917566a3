package LanraVio.server;

import java.util.Vector;

/**
 * Business interface definition for the scheduler service.  This service
 * provides methods to get and set the crontab entries for users.
 */
public interface CronService extends com.sun.management.viper.Service
{
    /**
     * Returns a Vector of CrontabEntry objects, representing the crontab
     * entries for the current user.
     */
    public Vector getCrontabEntries() throws java.rmi.RemoteException;

    /**
     * Returns a Vector of CrontabEntry objects, representing the crontab
     * entries for the given user.
     *
     * @param username The Solaris user name to get the crontab entries for.
     */
    public Vector getCrontabEntries(java.lang.String username)
        throws java.rmi.RemoteException;

    /**
     * Uses the Vector of CrontabEntry objects passed in to write out a new
     * crontab for the current user.
     *
     * @param entries A Vector containing one or more CrontabEntry objects.
     */
    public void setCrontabEntries(Vector entries) throws java.rmi.RemoteException;

    /**
     * Uses the Vector of CrontabEntry objects passed in to write out a new
     * crontab for the specified user.
     *
     * @param username The Solaris user name to set the crontab for.
     * @param entries A Vector containing one or more CrontabEntry objects.
     */
    public void setCrontabEntries(java.lang.String username, Vector entries)
        throws java.rmi.RemoteException;

}
