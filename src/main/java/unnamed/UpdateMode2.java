/*
 * Four update modes; their declaration order fixes the ordinals, from FORCED_UPDATE at 0 to
 * NONE_UPDATE at 3.
 */
package unnamed;

public enum UpdateMode2 {
    FORCED_UPDATE,
    NORMAL_UPDATE,
    BLOCK,
    NONE_UPDATE
}
