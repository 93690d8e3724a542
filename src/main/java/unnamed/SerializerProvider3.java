/*
 * Returns the shared SerializerProvider3Serializer instance as this type's serializer handle.
 */
package unnamed;

public final class SerializerProvider3 {
    public final SerializerHandle serializer() {
        return SerializerProvider3Serializer.INSTANCE;
    }
}
