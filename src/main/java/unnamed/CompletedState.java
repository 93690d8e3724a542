/*
 * Download state for a finished download that carries only its total size. Two instances are equal
 * exactly when their sizes match, and toString renders, for example, Completed(totalSize=2048).
 */
package unnamed;

public final class CompletedState extends DownloadState {
    public final long totalSize;

    public CompletedState(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedState)) {
            return false;
        }
        CompletedState completedState = (CompletedState) other;
        return this.totalSize == completedState.totalSize;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits, which keeps the hash consistent with
        // equals.
        return Long.hashCode(this.totalSize);
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return "Completed(totalSize=" + this.totalSize + ")";
    }
}
