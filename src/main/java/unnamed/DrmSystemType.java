/*
 * Singleton key whose instances all compare equal to each other, with a fixed hash code and the
 * name DrmSystem. DRM_SYSTEM is the shared instance.
 */
package unnamed;

public final class DrmSystemType extends BundleKey {
    public static final DrmSystemType DRM_SYSTEM = new DrmSystemType(1, 2);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmSystemType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1859804864;
    }

    @Override
    public final String toString() {
        return "DrmSystem";
    }

    public DrmSystemType(int i, int i2) {
        super(i, i2);
    }
}
