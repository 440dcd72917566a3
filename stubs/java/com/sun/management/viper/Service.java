// Stand-in for the console host (not the host's code): the type that every service and its proxies share.
package com.sun.management.viper;

public interface Service {
}
