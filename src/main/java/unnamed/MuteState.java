/*
 * Two-valued mute setting: unmuted or muted.
 */
package unnamed;

public enum MuteState {
    UNMUTED,
    MUTED
}
