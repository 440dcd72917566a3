// Stand-in for the console host (not the host's code): what the console calls on a tool it loads.
package com.sun.management.viper;

import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;

public interface Tool {
    void setProperties(VConsoleProperties properties);

    void addConsoleActionListener(VConsoleActionListener listener);

    void init(ToolInfrastructure inf);

    void start();

    void stop() throws CriticalStopException;

    void destroy() throws CriticalStopException;

    VScopeNode getScopeNode();
}
