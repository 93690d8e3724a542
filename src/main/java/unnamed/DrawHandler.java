/*
 * Declares a bind step that takes a layout owner and a draw target, and a reset that takes no
 * arguments.
 */
package unnamed;

public interface DrawHandler {
    void bind(LayoutOwner owner, DrawTarget drawScope);

    void reset();
}
