/*
 * Singleton implementation of Marker7, shared through INSTANCE.
 */
package unnamed;

public final class DefaultProvider3 implements Marker7 {
    public static final DefaultProvider3 INSTANCE = new DefaultProvider3();
}
