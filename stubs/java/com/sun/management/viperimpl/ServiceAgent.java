// Stand-in for the console host (not the host's code): client-side base of a service's agent,
// which calls the service's container through its RMI stub.
package com.sun.management.viperimpl;

import com.sun.management.viperimpl.services.authentication.SecurityToken;

import java.rmi.Remote;

public class ServiceAgent {
    protected Remote containerStub;

    public void setContainerStub(Remote containerStub) {
        this.containerStub = containerStub;
    }

    protected SecurityToken getMessageToken(Object[] params) {
        return new SecurityToken(System.getProperty("user.name"));
    }
}
