/*
 * Immutable pair of a media item index and a playback position, compared and hashed by both
 * fields.
 */
package unnamed;

public final class PlayStartOptions {
    public final int playingMediaItemIndex;
    public final long playingPosition;

    public PlayStartOptions(int playingMediaItemIndex, long playingPosition) {
        this.playingMediaItemIndex = playingMediaItemIndex;
        this.playingPosition = playingPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayStartOptions)) {
            return false;
        }
        PlayStartOptions playStartOptions = (PlayStartOptions) other;
        // Both fields must match exactly, with no tolerance on the position.
        return this.playingMediaItemIndex == playStartOptions.playingMediaItemIndex && this.playingPosition == playStartOptions.playingPosition;
    }

    @Override
    public final int hashCode() {
        // 31 times the index hash plus the position hash: index 2 and position 5 give 62 + 5 = 67.
        return (Integer.hashCode(this.playingMediaItemIndex) * 31) + Long.hashCode(this.playingPosition);
    }

    @Override
    public final String toString() {
        return "PlayStartOptions(playingMediaItemIndex=" + this.playingMediaItemIndex + ", playingPosition=" + this.playingPosition + ')';
    }
}
