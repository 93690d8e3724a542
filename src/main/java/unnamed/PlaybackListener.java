/*
 * Combines position and dispose listening, with empty default handlers for position updates and
 * session state.
 */
package unnamed;

public interface PlaybackListener extends PositionListener, Disposable {
    @Override
    default void onPosition(long positionMs) {
    }

    default void onSession(UiStateValue uiStateValue) {
    }
}
