/*
 * Marker interface with no members, for seek bar status types to implement.
 */
package unnamed;

public interface ShortsSeekBarStatus {}
