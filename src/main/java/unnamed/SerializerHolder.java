/*
 * Hands out the shared ItemSerializer.INSTANCE on every serializer() call.
 */
package unnamed;

public final class SerializerHolder {
    public final SerializerRef serializer() {
        return ItemSerializer.INSTANCE;
    }
}
