/*
 * Enum of two alignment modes, ALIGN_BALLOON and ALIGN_ANCHOR, with no extra state.
 */
package unnamed;

public enum BalloonAlignment {
    ALIGN_BALLOON,
    ALIGN_ANCHOR;

    private BalloonAlignment() {
    }
}
