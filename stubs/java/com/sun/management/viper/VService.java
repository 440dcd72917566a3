// Stand-in for the console host (not the host's code): base of a service bean. The container sets
// the caller of each call, on the thread that runs it.
package com.sun.management.viper;

import com.sun.management.viperimpl.services.authentication.SecurityToken;

public class VService implements ServiceProvider {
    private final ThreadLocal caller = new ThreadLocal();
    private final Context context = new Context();

    public void setCaller(SecurityToken token) {
        caller.set(token);
    }

    public Context getContext() {
        return context;
    }

    public class Context {
        public SecurityToken getCaller() {
            return (SecurityToken) caller.get();
        }
    }
}
