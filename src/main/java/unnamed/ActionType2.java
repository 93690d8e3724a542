/*
 * Enum with a single constant, Clickable, naming one action kind.
 */
package unnamed;

public enum ActionType2 {
    Clickable
}
