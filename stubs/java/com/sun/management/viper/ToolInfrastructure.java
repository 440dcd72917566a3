// Stand-in for the console host (not the host's code): hands a tool its services. Each service's
// container is exported over RMI on this machine, and the tool gets the agent that calls it.
package com.sun.management.viper;

import com.sun.management.viperimpl.ServiceAgent;

import java.rmi.Remote;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

public class ToolInfrastructure {
    private final Map containers = new HashMap();

    public Service getServiceByName(String name) throws VException {
        if (System.getProperty("java.rmi.server.hostname") == null)
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        try {
            Remote container = (Remote) Class.forName(name + "_Container")
                .getDeclaredConstructor().newInstance();
            ServiceAgent agent = (ServiceAgent) Class.forName(name + "_Agent")
                .getDeclaredConstructor().newInstance();
            agent.setContainerStub(RemoteObject.toStub(container));
            containers.put(agent, container);
            return (Service) agent;
        } catch (Exception e) {
            throw new VException("No service " + name, e);
        }
    }

    public void releaseService(Service service) throws VException {
        Remote container = (Remote) containers.remove(service);
        try {
            if (container != null)
                UnicastRemoteObject.unexportObject(container, true);
        } catch (Exception e) {
            throw new VException("Service not released", e);
        }
    }
}
