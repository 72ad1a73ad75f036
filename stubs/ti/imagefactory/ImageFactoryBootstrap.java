// Stand-in: the ti.imagefactory module's bootstrap class; the module itself is not part of this app.
package ti.imagefactory;

public final class ImageFactoryBootstrap {
}
