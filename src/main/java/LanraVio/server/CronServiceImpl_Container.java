/*
 * Server-side entry point for the four scheduler calls. Each method takes the caller's
 * SecurityToken plus the call's arguments, turns them into an AccessControlContext with
 * getContext, and runs the matching CronServiceImpl method inside AccessController.doPrivileged
 * under that context. The bean is created once in the constructor and shared by every call through
 * servicebean. Failures from the bean come back wrapped in PrivilegedActionException and are
 * unwrapped so the caller sees a RemoteException or a ServerException.
 */
package LanraVio.server;

import com.sun.management.viper.ServiceProvider;
import com.sun.management.viperimpl.UnicastContainer;
import com.sun.management.viperimpl.services.authentication.SecurityToken;

import java.beans.Beans;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.security.AccessControlContext;
import java.security.PrivilegedActionException;
import java.util.Vector;

/**
 * A container object that serves as a proxy of the CronService service on
 * the server-side. Methods that are exposed by its service are defined in the
 * remote interface called CronServiceImpl_IContainer.  The computations that are
 * associated with the service are not embedded in this class, rather, they
 * are encapsulated in an object instantiated from the service bean class
 * LanraVio.server.CronServiceImpl.  At initialization of a Container, the
 * container instantiates the bean.
 * During operation of the container object, it wraps calls to its own service methods
 * with a prologue and some advanced services, using the DoPrivileged() call.
 *
 */
public final class CronServiceImpl_Container
        extends UnicastContainer
        implements CronServiceImpl_IContainer
{
    /**
     * Qualified signatures of the four bean operations exposed by the remote methods below;
     * getRemoteOperations hands back this same array.
     */
    private static final String [] operations = {
        "LanraVio.server.CronServiceImpl.getCrontabEntries()",
        "LanraVio.server.CronServiceImpl.getCrontabEntries(java.lang.String)",
        "LanraVio.server.CronServiceImpl.setCrontabEntries(java.lang.String, java.util.Vector)",
        "LanraVio.server.CronServiceImpl.setCrontabEntries(java.util.Vector)",
    };

	public String [] getRemoteOperations() {
		return operations;
	}

    private static final long serialVersionUID = 2;

    /**
     * Typed reference to the same object as the inherited bean field, so calls reach
     * CronServiceImpl methods without a cast; it stays null if instantiation fails.
     */
    CronServiceImpl servicebean = null;

    public CronServiceImpl_Container() throws RemoteException {
        super();

        try
          {
            // Loads CronServiceImpl by name through this class's loader; a failure here is only
            // printed, so the constructor still completes.
            bean = (ServiceProvider) Beans.instantiate(this.getClass().getClassLoader(),
                                                  "LanraVio.server.CronServiceImpl");
            servicebean = (CronServiceImpl) bean;
          }
        catch (Exception e)
          {
            e.printStackTrace();
          }
    }

	public java.util.Vector getCrontabEntries(SecurityToken token)
		throws com.sun.management.viper.services.AuthenticationException, RemoteException
	{
		// The token and the same arguments given to the bean go to getContext; because this runs
		// before the try, anything it throws reaches the caller directly rather than as a
		// ServerException.
		final AccessControlContext context = getContext(token, new Object[]{
		});

		try {
			return
			((Vector)java.security.AccessController.doPrivileged(
				new java.security.PrivilegedExceptionAction(){
					// run may declare only RemoteException, matching what the bean method throws;
					// doPrivileged hands it back wrapped in PrivilegedActionException.
					public Object run() throws RemoteException {
						return servicebean.getCrontabEntries(
						);
					}
				},
				context
			));
		} catch (PrivilegedActionException e) {
			// getException gives the checked exception thrown by run: a RemoteException is
			// rethrown unchanged and anything else is wrapped in a ServerException; unchecked
			// exceptions from the bean are not caught here.
			if (e.getException() instanceof RemoteException)
				throw (RemoteException) e.getException();
			else
				throw new ServerException("Runtime exception", e.getException());
		}
	}
	/**
	 * username is final so the anonymous action can capture it; the setter methods below do the
	 * same with their arguments.
	 */
	public java.util.Vector getCrontabEntries(SecurityToken token, final java.lang.String username)
		throws com.sun.management.viper.services.AuthenticationException, RemoteException
	{
		final AccessControlContext context = getContext(token, new Object[]{
			username
		});

		try {
			return
			((Vector)java.security.AccessController.doPrivileged(
				new java.security.PrivilegedExceptionAction(){
					public Object run() throws RemoteException {
						return servicebean.getCrontabEntries(
							username
						);
					}
				},
				context
			));
		} catch (PrivilegedActionException e) {
			if (e.getException() instanceof RemoteException)
				throw (RemoteException) e.getException();
			else
				throw new ServerException("Runtime exception", e.getException());
		}
	}
	public void setCrontabEntries(SecurityToken token, final java.lang.String username, final java.util.Vector entries)
		throws com.sun.management.viper.services.AuthenticationException, RemoteException
	{
		final AccessControlContext context = getContext(token, new Object[]{
			username, entries
		});

		try {
			java.security.AccessController.doPrivileged(
				new java.security.PrivilegedExceptionAction(){
					public Object run() throws RemoteException {
						servicebean.setCrontabEntries(
							username, entries
						);
						// The bean setter has no result, but run must return an Object, so null is
						// returned and the caller ignores it.
						return null;
					}
				},
				context
			);
		} catch (PrivilegedActionException e) {
			if (e.getException() instanceof RemoteException)
				throw (RemoteException) e.getException();
			else
				throw new ServerException("Runtime exception", e.getException());
		}
	}
	public void setCrontabEntries(SecurityToken token, final java.util.Vector entries)
		throws com.sun.management.viper.services.AuthenticationException, RemoteException
	{
		final AccessControlContext context = getContext(token, new Object[]{
			entries
		});

		try {
			java.security.AccessController.doPrivileged(
				new java.security.PrivilegedExceptionAction(){
					public Object run() throws RemoteException {
						servicebean.setCrontabEntries(
							entries
						);
						return null;
					}
				},
				context
			);
		} catch (PrivilegedActionException e) {
			if (e.getException() instanceof RemoteException)
				throw (RemoteException) e.getException();
			else
				throw new ServerException("Runtime exception", e.getException());
		}
	}
}
