/*
 * Client-side RMI stub for the container. Each of its four methods forwards the SecurityToken and
 * arguments over the RemoteRef held by RemoteStub to the matching method on the server. A static
 * initializer looks up the four Method objects on CronServiceImpl_IContainer once. Every call then
 * passes the cached Method, the argument array and a fixed per-method hash to ref.invoke.
 * Exceptions the remote interface declares, and runtime exceptions, are rethrown as they are; any
 * other checked exception becomes an UnexpectedException.
 */
package LanraVio.server;

import com.sun.management.viper.Service;
import com.sun.management.viperimpl.services.authentication.SecurityToken;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * In conjunction with the <code>rmic</code> compiler, this stub serves
 * as proxy between client and server calls.  A <code>java.rmi.server.RemoteStub</code>
 * class is the implementation of the transport mechanism for Remote method invocation.
 *
 */
public final class CronServiceImpl_Container_Stub
        extends RemoteStub
        implements CronServiceImpl_IContainer, Service
{

	private static final long serialVersionUID = 2;

	// Cache for the Method objects used by Invoke
	private static java.lang.reflect.Method getCrontabEntriesMethod0;
	/**
	 * Each is assigned once in the static block below and passed to ref.invoke by the overload
	 * with the same parameter list.
	 */
	private static java.lang.reflect.Method getCrontabEntriesMethod1;
	private static java.lang.reflect.Method setCrontabEntriesMethod2;
	private static java.lang.reflect.Method setCrontabEntriesMethod3;

	// Class objects for arguments
	static Class iContainerClass;
	/**
	 * Cached Class objects for the interface and parameter types, filled lazily by the first
	 * lookup that needs each one.
	 */
	static Class securityTokenClass;
	static Class stringClass;
	static Class vectorClass;

	static {
		try {
			// Each lookup reuses a cached Class if it is already set, otherwise loads it with
			// classForName and stores it. The parameter classes must list the remote method's
			// parameters in order, or getMethod throws NoSuchMethodException.
			getCrontabEntriesMethod0 = ((iContainerClass != null) ? iContainerClass
				: (iContainerClass = classForName("LanraVio.server.CronServiceImpl_IContainer"))).getMethod(
				"getCrontabEntries",
				new Class[] {
(securityTokenClass != null) ? securityTokenClass
	: (securityTokenClass = classForName("com.sun.management.viperimpl.services.authentication.SecurityToken"))
});
			getCrontabEntriesMethod1 = ((iContainerClass != null) ? iContainerClass
				: (iContainerClass = classForName("LanraVio.server.CronServiceImpl_IContainer"))).getMethod(
				"getCrontabEntries",
				new Class[] {
(securityTokenClass != null) ? securityTokenClass
	: (securityTokenClass = classForName("com.sun.management.viperimpl.services.authentication.SecurityToken")),
(stringClass != null) ? stringClass
	: (stringClass = classForName("java.lang.String"))
});
			setCrontabEntriesMethod2 = ((iContainerClass != null) ? iContainerClass
				: (iContainerClass = classForName("LanraVio.server.CronServiceImpl_IContainer"))).getMethod(
				"setCrontabEntries",
				new Class[] {
(securityTokenClass != null) ? securityTokenClass
	: (securityTokenClass = classForName("com.sun.management.viperimpl.services.authentication.SecurityToken")),
(stringClass != null) ? stringClass
	: (stringClass = classForName("java.lang.String")),
(vectorClass != null) ? vectorClass
	: (vectorClass = classForName("java.util.Vector"))
});
			setCrontabEntriesMethod3 = ((iContainerClass != null) ? iContainerClass
				: (iContainerClass = classForName("LanraVio.server.CronServiceImpl_IContainer"))).getMethod(
				"setCrontabEntries",
				new Class[] {
(securityTokenClass != null) ? securityTokenClass
	: (securityTokenClass = classForName("com.sun.management.viperimpl.services.authentication.SecurityToken")),
(vectorClass != null) ? vectorClass
	: (vectorClass = classForName("java.util.Vector"))
});
		} catch (NoSuchMethodException e) {
			// Thrown as an Error, which leaves the static initializer unchanged, so the stub class
			// fails to initialize and can't be used.
			throw new NoSuchMethodError(
				"stub class initialization failed");
		}
	}

	// constructors
	public CronServiceImpl_Container_Stub(RemoteRef ref) {
		// Stores the reference in the inherited ref field that every remote call below invokes
		// through.
		super(ref);
	}


	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so it can be called inside the static
	 * initializer's expressions, where only NoSuchMethodException is caught.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public java.util.Vector getCrontabEntries(SecurityToken token)
		throws com.sun.management.viper.services.AuthenticationException, RemoteException
	{
		try {
			// The long is the operation hash that RemoteRef.invoke uses to identify the method on
			// the server; it has to stay paired with this Method and its signature.
			Object result = ref.invoke(
				this,
				getCrontabEntriesMethod0,
				new Object[] {token},
				1399557294676870255L
			);
			// invoke returns the unmarshalled result as an Object, which is cast back to the
			// declared Vector type.
			return (java.util.Vector) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (com.sun.management.viper.services.AuthenticationException e) {
			throw e;
		} catch (Exception e) {
			// Catch order matters: the declared exceptions are caught first and rethrown, so only
			// an undeclared checked exception reaches here and gets wrapped.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	public java.util.Vector getCrontabEntries(SecurityToken token, java.lang.String username)
		throws com.sun.management.viper.services.AuthenticationException, RemoteException
	{
		try {
			Object result = ref.invoke(
				this,
				getCrontabEntriesMethod1,
				new Object[] {token, username},
				8705420377004189673L
			);
			return (java.util.Vector) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (com.sun.management.viper.services.AuthenticationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	public void setCrontabEntries(SecurityToken token, java.lang.String username, java.util.Vector entries)
		throws com.sun.management.viper.services.AuthenticationException, RemoteException
	{
		try {
			// A void remote method, so the Object that invoke returns is discarded.
			ref.invoke(
				this,
				setCrontabEntriesMethod2,
				new Object[] {token, username, entries},
				-801902729342866108L
			);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (com.sun.management.viper.services.AuthenticationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	public void setCrontabEntries(SecurityToken token, java.util.Vector entries)
		throws com.sun.management.viper.services.AuthenticationException, RemoteException
	{
		try {
			ref.invoke(
				this,
				setCrontabEntriesMethod3,
				new Object[] {token, entries},
				2883452127976035455L
			);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (com.sun.management.viper.services.AuthenticationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
