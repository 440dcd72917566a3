// Stand-in for the console host (not the host's code): a tool that cannot be stopped says so.
package com.sun.management.viper;

public class CriticalStopException extends Exception {
}
