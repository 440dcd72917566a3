package LanraVio.server;

import com.sun.management.viper.VService;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Bean implementation of the CronService scheduler service.  This service
 * provides methods to get and set the crontab entries for users.
 *
 */
public class CronServiceImpl extends VService implements CronService
{

    public CronServiceImpl() throws RemoteException {
    }

    /**
     * Returns a Vector of CrontabEntry objects, representing the crontab
     * entries for the current user.
     */
    public Vector getCrontabEntries() throws RemoteException {
        CrontabReader cr = new CrontabReader(getUsername());

        return (cr.getCrontabEntries());
    }

    /**
     * Returns a Vector of CrontabEntry objects, representing the crontab
     * entries for the given user.
     *
     * @param username The Solaris user name to get the crontab entries for.
     */
    public Vector getCrontabEntries(java.lang.String username)
        throws RemoteException
    {
        CrontabReader cr = new CrontabReader(username);

        return (cr.getCrontabEntries());
    }

    /**
     * Uses the Vector of CrontabEntry objects passed in to write out a new
     * crontab for the current user.
     *
     * @param entries A Vector containing one or more CrontabEntry objects.
     */
    public void setCrontabEntries(Vector entries) throws RemoteException {
        CrontabWriter cw = new CrontabWriter(getUsername());

        cw.setCrontabEntries(entries);
    }

    /**
     * Uses the Vector of CrontabEntry objects passed in to write out a new
     * crontab for the specified user.
     *
     * @param username The Solaris user name to set the crontab for.
     * @param entries A Vector containing one or more CrontabEntry objects.
     */
    public void setCrontabEntries(java.lang.String username, Vector entries)
        throws RemoteException
    {

        CrontabWriter cw = new CrontabWriter(username);

        cw.setCrontabEntries(entries);
    }

    /**
     * Get the username for the current user making the call.
     */
    private String getUsername() {
        return (getContext().getCaller().getPrimaryName());
    }

}
