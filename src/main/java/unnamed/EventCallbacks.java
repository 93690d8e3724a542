/*
 * Supplies default handlers: allowDrop accepts every screen state, canHandle declines every insets
 * provider, and visibility changes are ignored. Implementers override only the handlers they need.
 */
package unnamed;

public interface EventCallbacks {
    default boolean allowDrop(ScreenState screenState) {
        // Calling getClass throws on a null argument, so null is rejected before the fixed answer
        // is returned.
        screenState.getClass();
        return true;
    }

    default boolean canHandle(WindowInsetsStateProvider windowInsetsStateProvider) {
        windowInsetsStateProvider.getClass();
        return false;
    }

    default void onVisibilityChanged(boolean visible) {
    }
}
