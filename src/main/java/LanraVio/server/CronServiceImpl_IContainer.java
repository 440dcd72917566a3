package LanraVio.server;

import com.sun.management.viperimpl.services.authentication.SecurityToken;

/**
 * Remote interface definition for the scheduler container.  This remote
 * interface defines methods to get and set the crontab entries for users.
 *
 */
public interface CronServiceImpl_IContainer extends java.rmi.Remote
{


    /**
     * Returns a Vector of CrontabEntry objects, representing the crontab
     * entries for the current user.
     */
    public java.util.Vector getCrontabEntries(SecurityToken token)
	throws com.sun.management.viper.services.AuthenticationException, java.rmi.RemoteException;

    /**
     * Returns a Vector of CrontabEntry objects, representing the crontab
     * entries for the given user.
     *
     * @param username The Solaris user name to get the crontab entries for.
     */
    public java.util.Vector getCrontabEntries(SecurityToken token, java.lang.String username)
	throws com.sun.management.viper.services.AuthenticationException, java.rmi.RemoteException;

    /**
     * Uses the Vector of CrontabEntry objects passed in to write out a new
     * crontab for the specified user.
     *
     * @param username The Solaris user name to set the crontab for.
     * @param entries A Vector containing one or more CrontabEntry objects.
     */
    public void setCrontabEntries(SecurityToken token, java.lang.String username, java.util.Vector entries)
	throws com.sun.management.viper.services.AuthenticationException, java.rmi.RemoteException;

    /**
     * Uses the Vector of CrontabEntry objects passed in to write out a new
     * crontab for the current user.
     *
     * @param entries A Vector containing one or more CrontabEntry objects.
     */
    public void setCrontabEntries(SecurityToken token, java.util.Vector entries)
	throws com.sun.management.viper.services.AuthenticationException, java.rmi.RemoteException;



}
