package unnamed;

import kotlinx.serialization.KSerializer;
public final class SerializerFactory {
    /**
     * Wraps any serializer so that it also takes null (kotlinx.serialization's nullable serializer); a null argument fails at getClass.
     */
    public final <T> KSerializer serializer(KSerializer kSerializer) {
        kSerializer.getClass();
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kSerializer);
    }
}
