// Stand-in for the console host (not the host's code): the type of a service bean, which a
// container runs its calls on for the caller that a token names.
package com.sun.management.viper;

import com.sun.management.viperimpl.services.authentication.SecurityToken;

public interface ServiceProvider {
    void setCaller(SecurityToken caller);
}
