/*
 * Value key made of major and minor numbers plus optional pre and build strings. It compares all
 * four fields.
 */
package unnamed;

import java.util.Objects;

public final class VersionKey {
    public final String pre;
    public final String build;
    public final int major;
    public final int minor;

    public VersionKey(int major, int minor, String pre, String build) {
        this.pre = pre;
        this.build = build;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionKey)) {
            return false;
        }
        VersionKey versionKey = (VersionKey) obj;
        // Objects.equals lets pre or build be null on both sides and still match.
        return this.major == versionKey.major && this.minor == versionKey.minor && Objects.equals(this.pre, versionKey.pre) && Objects.equals(this.build, versionKey.build);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys always hash equally.
        return Objects.hash(this.pre, this.build, Integer.valueOf(this.major), Integer.valueOf(this.minor));
    }
}
