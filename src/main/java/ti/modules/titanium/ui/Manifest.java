/*
 * Repeats the same permission constant under the ti.modules.titanium.ui package.
 */
package ti.modules.titanium.ui;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.elvera.bana.permission.MAPS_RECEIVE";
    }
}
