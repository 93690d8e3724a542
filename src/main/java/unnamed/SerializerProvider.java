/*
 * Returns the shared FaqRouteSerializer instance as its serializer.
 */
package unnamed;

public final class SerializerProvider {
    public final oo6 serializer() {
        return FaqRouteSerializer.instance;
    }
}
