// Stand-in: the ti.map module's bootstrap class; the module itself is not part of this app.
package ti.map;

public final class MapBootstrap {
}
