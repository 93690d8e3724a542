/*
 * Phase of a layout pass: measure, lay out, their lookahead variants, idle.
 */
package unnamed;

public enum LayoutPassState {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle;

    LayoutPassState() {}
}
