/*
 * Holds the map-receive permission string as a compile-time constant for this package.
 */
package com.elvera.bana;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.elvera.bana.permission.MAPS_RECEIVE";
    }
}
