// Stand-in for the console host (not the host's code): what the host tells a tool of its setting.
package com.sun.management.viper;

public interface ToolContext {
}
