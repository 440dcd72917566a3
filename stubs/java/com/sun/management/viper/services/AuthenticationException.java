// Stand-in for the console host (not the host's code): a call whose caller is not accepted.
package com.sun.management.viper.services;

import java.util.Locale;

public class AuthenticationException extends Exception {
    public String getLocalizedMessage(Locale locale) {
        return getLocalizedMessage();
    }
}
