// Stand-in for the console host (not the host's code): a failure that the host reports to a tool.
package com.sun.management.viper;

public class VException extends Exception {
    public VException(String message, Throwable cause) {
        super(message, cause);
    }
}
