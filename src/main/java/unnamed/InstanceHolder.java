/*
 * Stateless marker implementation shared through a single static instance.
 */
package unnamed;

public final class InstanceHolder implements Marker7 {
    public static final InstanceHolder instance = new InstanceHolder();
}
