/*
 * Lists three playback commands for callers to choose between.
 */
package unnamed;

public enum PlaybackCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
