// Stand-in for the console host (not the host's code): an event between the console and a tool.
package com.sun.management.viper.console;

import java.util.EventObject;

public class VConsoleEvent extends EventObject {
    private final String id;
    private final Object payload;

    public VConsoleEvent(Object source, String id, Object payload) {
        super(source);
        this.id = id;
        this.payload = payload;
    }

    public String getID() {
        return id;
    }

    public Object getPayload() {
        return payload;
    }
}
