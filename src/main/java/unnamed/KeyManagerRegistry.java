/*
 * Holds two lookup tables: key managers keyed by MediaItem, and primitive wrappers keyed by the
 * primitive class each reports. Instances start empty or as copies of a RegistryBuilder's maps.
 * Wrappers are added through registerWrapper, which refuses a conflicting second wrapper for the
 * same class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyManagerRegistry {
    public final HashMap keyManagerMap;
    public final HashMap wrapperMap;

    public KeyManagerRegistry(int kind) {
        switch (kind) {
            case 1:
                this.keyManagerMap = new HashMap();
                this.wrapperMap = new HashMap();
                return;
            default:
                this.keyManagerMap = new HashMap();
                this.wrapperMap = new HashMap();
                return;
        }
    }

    public KeyManagerRegistry(RegistryBuilder builder) {
        // Copies the builder's maps, so later builder changes do not reach this registry.
        this.keyManagerMap = new HashMap(builder.keyManagerMap);
        this.wrapperMap = new HashMap(builder.wrapperMap);
    }

    public final synchronized PrioritizedTask getKeyManager(MediaItem mediaItem) {
        // Returns null when no key manager is stored for the item.
        return (PrioritizedTask) this.keyManagerMap.get(mediaItem);
    }

    public final void registerWrapper(PrimitiveWrapper primitiveWrapper) {
        try {
            if (primitiveWrapper != null) {
                Class primitiveClass = primitiveWrapper.getPrimitiveClass();
                HashMap hashMap = this.wrapperMap;
                if (hashMap.containsKey(primitiveClass)) {
                    PrimitiveWrapper primitiveWrapper2 = (PrimitiveWrapper) hashMap.get(primitiveClass);
                    // Equality is checked both ways; a duplicate equal wrapper is ignored, and a
                    // different one throws GeneralSecurityException.
                    if (!primitiveWrapper2.equals(primitiveWrapper) || !primitiveWrapper.equals(primitiveWrapper2)) {
                        throw new GeneralSecurityException(MessageUtils.appendClass(primitiveClass, "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"));
                    }
                    return;
                }
                hashMap.put(primitiveClass, primitiveWrapper);
                return;
            }
            Failures.reportNull("wrapper must be non-null");
        } catch (Throwable thrown) {
            // Lets the checked GeneralSecurityException escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
