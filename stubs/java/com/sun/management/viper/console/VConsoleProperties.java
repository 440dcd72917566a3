// Stand-in for the console host (not the host's code): the properties that a console shares with
// its tool; each change is told to the listeners.
package com.sun.management.viper.console;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

public class VConsoleProperties {
    private final Hashtable values = new Hashtable();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public void setProperty(String key, String value) {
        setPropertyObject(key, value);
    }

    public void setPropertyObject(String key, Object value) {
        Object old = values.put(key, value);
        listeners.firePropertyChange(key, old, value);
    }

    public Object getPropertyObject(String key) {
        return values.get(key);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }
}
