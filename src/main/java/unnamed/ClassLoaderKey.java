/*
 * Identifies a class loader by identity without keeping it alive, for use as a map key.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class ClassLoaderKey {
    public final int loaderHash;
    public final WeakReference loaderRef;

    public ClassLoaderKey(ClassLoader classLoader) {
        Objects.requireNonNull(classLoader);
        this.loaderRef = new WeakReference(classLoader);
        // The identity hash is captured now, so hashCode stays fixed after the loader is
        // collected.
        this.loaderHash = System.identityHashCode(classLoader);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares referents by identity; once both loaders are collected, both referents are null
        // and the keys compare equal.
        return (obj instanceof ClassLoaderKey) && this.loaderRef.get() == ((ClassLoaderKey) obj).loaderRef.get();
    }

    @Override
    public final int hashCode() {
        return this.loaderHash;
    }

    @Override
    public final String toString() {
        ClassLoader classLoader = (ClassLoader) this.loaderRef.get();
        if (classLoader != null) {
            String string = classLoader.toString();
            if (string != null) {
                return string;
            }
        }
        return "<null>";
    }
}
