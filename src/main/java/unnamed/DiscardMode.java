/*
 * Lists three discard modes as plain constants, with no behaviour of their own.
 */
package unnamed;

public enum DiscardMode {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING;

    DiscardMode() {
    }
}
