/*
 * Five named animation choices: NONE, ELASTIC, FADE, CIRCULAR and OVERSHOOT.
 */
package unnamed;

public enum AnimationKind {
    NONE,
    ELASTIC,
    FADE,
    CIRCULAR,
    OVERSHOOT
}
