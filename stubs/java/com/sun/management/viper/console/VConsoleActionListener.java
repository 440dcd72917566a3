// Stand-in for the console host (not the host's code): receives the events of a console or tool.
package com.sun.management.viper.console;

public interface VConsoleActionListener {
    void consoleAction(VConsoleEvent event);
}
