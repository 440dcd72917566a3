package LanraVio.server;

import com.sun.management.viper.services.AuthenticationException;
import com.sun.management.viperimpl.ServiceAgent;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * An agent object that serves as a proxy of the CronService service.
 * Methods that are exposed by the service are defined in this class.
 *
 */
public final class CronServiceImpl_Agent extends ServiceAgent
                                implements CronService
{

/**
 * This is an agent class for the Service Bean LanraVio.server.CronServiceImpl.
 * The class acts as a client-side proxy for the service.  It is installed as an object
 * in the client's JVM where it has the responsibility of invoking methods on
 * the container-side proxy, the container.  Each method this class contains will
 * have a call under the standard try/catch block shown below. This method
 * call will go over the wire to the service container on the server side.
 * As the container is a Unicast server object, it has an RMI stub generated for it
 * for use on the client-side.  It is also the responsibility of this Agent class to
 * obtain a <code>java.rmi.server.RemoteStub</code> of type
 * LanraVio.server.CronServiceImpl_IContainer and cast it
 * to the proper container interface.
 * <p>
 * The agent is obtained from the class <code>com.sun.management.viperimpl.ServiceAgent</code>
 * which provides the basic services for an agent stub class.
 */
	public java.util.Vector getCrontabEntries()
		throws java.rmi.RemoteException
	{
		try{
			Object[] messageParams = new Object[]{
			};

			return ((CronServiceImpl_IContainer)containerStub).getCrontabEntries(
				getMessageToken(messageParams)
			);

		} catch(AuthenticationException authEx) {
			throw new RemoteException(
				authEx.getLocalizedMessage(Locale.getDefault()),
				authEx);
		}
	}
	public java.util.Vector getCrontabEntries(java.lang.String username)
		throws java.rmi.RemoteException
	{
		try{
			Object[] messageParams = new Object[]{
				username
			};

			return ((CronServiceImpl_IContainer)containerStub).getCrontabEntries(
				getMessageToken(messageParams),
				username
			);

		} catch(AuthenticationException authEx) {
			throw new RemoteException(
				authEx.getLocalizedMessage(Locale.getDefault()),
				authEx);
		}
	}
	public void setCrontabEntries(java.lang.String username, java.util.Vector entries)
		throws java.rmi.RemoteException
	{
		try{
			Object[] messageParams = new Object[]{
				username, entries
			};

			((CronServiceImpl_IContainer)containerStub).setCrontabEntries(
				getMessageToken(messageParams),
				username, entries
			);

		} catch(AuthenticationException authEx) {
			throw new RemoteException(
				authEx.getLocalizedMessage(Locale.getDefault()),
				authEx);
		}
	}
	public void setCrontabEntries(java.util.Vector entries)
		throws java.rmi.RemoteException
	{
		try{
			Object[] messageParams = new Object[]{
				entries
			};

			((CronServiceImpl_IContainer)containerStub).setCrontabEntries(
				getMessageToken(messageParams),
				entries
			);

		} catch(AuthenticationException authEx) {
			throw new RemoteException(
				authEx.getLocalizedMessage(Locale.getDefault()),
				authEx);
		}
	}
}
