/*
 * Returns the shared WebRouteSerializer instance each time serializer is called.
 */
package unnamed;

public final class SerializerHolder2 {
    public final TypeSerializer serializer() {
        return WebRouteSerializer.INSTANCE;
    }
}
