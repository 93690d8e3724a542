/*
 * Two rotation directions: ordinal 0 is CounterClockwise and 1 is Clockwise.
 */
package unnamed;

public enum RotationDirection {
    CounterClockwise,
    Clockwise;

    RotationDirection() {}
}
