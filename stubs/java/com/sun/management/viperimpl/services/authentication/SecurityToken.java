// Stand-in for the console host (not the host's code): names the client's user on each call. The
// generated container stub's method hashes rest on this package and class name.
package com.sun.management.viperimpl.services.authentication;

import java.io.Serializable;

public class SecurityToken implements Serializable {
    private final String primaryName;

    public SecurityToken(String primaryName) {
        this.primaryName = primaryName;
    }

    public String getPrimaryName() {
        return primaryName;
    }
}
