/*
 * Holds one shared Marker7 implementation with no state, reached through the static instance
 * field.
 */
package unnamed;

public final class DefaultProvider implements Marker7 {
   public static final DefaultProvider instance = new DefaultProvider();
}
