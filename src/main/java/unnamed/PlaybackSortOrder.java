/*
 * Exception type passing its string and int arguments unchanged to ApiException.
 */
package unnamed;

public final class PlaybackSortOrder extends ApiException {
    public PlaybackSortOrder(String str, int i) {
        super(str, i);
    }
}
