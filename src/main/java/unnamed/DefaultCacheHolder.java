/*
 * Creates one shared AdPlayerMapper, built from DefaultConfigFactory with argument 9, when the
 * class initializes.
 */
package unnamed;

public abstract class DefaultCacheHolder {
    public static final AdPlayerMapper DEFAULT_CACHE = new AdPlayerMapper(new DefaultConfigFactory(9));
}
