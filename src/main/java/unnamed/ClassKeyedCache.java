/*
 * Lazily creates one value per Java class with a factory function and keeps it in a concurrent
 * map. provide turns a reflected type into its Java class and caches the factory's serializer
 * inside a SerializerHolder. getOrCreate caches the factory's result as is. Both look up first and
 * then use putIfAbsent, so when threads race the factory may run more than once, but every caller
 * gets the value stored first.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class ClassKeyedCache implements SerializerSource {
    public final Function1 factory;
    public final ConcurrentHashMap cache;

    public ClassKeyedCache(Function1 function1, int variant) {
        switch (variant) {
            case 1: {
                // In variant 1, getClass() serves as a null check and throws NullPointerException
                // before a null factory can be stored.
                function1.getClass();
                this.factory = function1;
                this.cache = new ConcurrentHashMap<>();
                return;
            }
            default:
                this.factory = function1;
                this.cache = new ConcurrentHashMap<>();
                return;
        }
    }

    @Override
    public KSerializer provide(ReflectClass type) {
        Class key = ColorUtils.toJavaClass(type);
        ConcurrentHashMap cache = this.cache;
        Object cached = cache.get(key);
        if (cached == null) {
            cached = new SerializerHolder((KSerializer) this.factory.invoke(type));
            // If another thread stored a holder first, that holder is returned and the one just
            // built is dropped.
            Object existing = cache.putIfAbsent(key, cached);
            if (existing != null) {
                cached = existing;
            }
        }
        return ((SerializerHolder) cached).serializer;
    }

    public Object getOrCreate(Class type) {
        type.getClass();
        ConcurrentHashMap cache = this.cache;
        Object cached = cache.get(type);
        if (cached == null) {
            Object created = this.factory.invoke(type);
            Object existing = cache.putIfAbsent(type, created);
            if (existing == null) {
                return created;
            }
            return existing;
        }
        return cached;
    }
}
