/*
 * Three mouse buttons whose declaration order fixes ordinals 0 for Left, 1 for Middle and 2 for
 * Right.
 */
package unnamed;

public enum MouseButton {
    Left,
    Middle,
    Right
}
