// Stand-in for the console host (not the host's code): server-side base of a service's container,
// exported over RMI, which runs each call on its bean for the caller that the call's token names.
package com.sun.management.viperimpl;

import com.sun.management.viper.ServiceProvider;
import com.sun.management.viperimpl.services.authentication.SecurityToken;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.AccessControlContext;
import java.security.AccessController;

public abstract class UnicastContainer extends UnicastRemoteObject {
    protected ServiceProvider bean;

    protected UnicastContainer() throws RemoteException {
    }

    protected AccessControlContext getContext(SecurityToken token, Object[] params) {
        bean.setCaller(token);
        return AccessController.getContext();
    }
}
