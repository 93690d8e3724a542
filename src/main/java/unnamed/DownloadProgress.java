/*
 * An immutable download-in-progress state holding progress, total size and a pause flag. Equality
 * and hashing cover all three fields.
 */
package unnamed;

public final class DownloadProgress extends DownloadState {
    public final int progress;
    public final long totalSize;
    public final boolean isPaused;

    public DownloadProgress(int progress, long totalSize, boolean isPaused) {
        this.progress = progress;
        this.totalSize = totalSize;
        this.isPaused = isPaused;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress other = (DownloadProgress) obj;
        return this.progress == other.progress && this.totalSize == other.totalSize && this.isPaused == other.isPaused;
    }

    @Override
    public final int hashCode() {
        // The hash is built from progress times 31, then combined with totalSize, then has the
        // pause flag's hash added. This covers the same three fields equals compares.
        return Boolean.hashCode(this.isPaused) + HashUtils.hashCombineLong(Integer.hashCode(this.progress) * 31, 31, this.totalSize);
    }

    @Override
    public final String toString() {
        // The text labels the state Downloading rather than using the class name.
        return "Downloading(progress=" + this.progress + ", totalSize=" + this.totalSize + ", isPaused=" + this.isPaused + ")";
    }
}
