package unnamed;

import kotlinx.serialization.KSerializer;
public final class SerializerFactory {
    /**
     * Wraps any serializer; a null argument fails at getClass.
     */
    public final <T> KSerializer serializer(KSerializer kSerializer) {
        kSerializer.getClass();
        return new SerializerWrapper(kSerializer);
    }
}
