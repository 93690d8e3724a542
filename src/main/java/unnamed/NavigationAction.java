/*
 * A Function0 whose kind picks a player control action on the owning DisplayState. Kinds 1 and 3
 * disable the time-shift seekbar scene and kind 2 disables the score scene. Kind 4 sends a dismiss
 * icon click and hides the menu, kind 5 sends a full-screen click, and any other kind sends a back
 * click. Kind 0 only null-checks the owner. Kind 5 and the default branch skip their event when
 * the owner is null, while kinds 0 to 4 throw NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final DisplayState owner;

    public NavigationAction(DisplayState displayState, int i) {
        this.kind = i;
        this.owner = displayState;
    }

    /**
     * Both flags are ignored; this constructor always builds kind 0.
     */
    public NavigationAction(DisplayState displayState, boolean z, boolean z2) {
        this.kind = 0;
        this.owner = displayState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DisplayState state = this.owner;
        switch (i) {
            case 0:
                state.getClass();
                return Unit.INSTANCE;
            case 1:
                SceneToggleController controller = state.stateHolder;
                controller.getClass();
                controller.disableScene(PlayerScene.TimeShiftSeekbar);
                return Unit.INSTANCE;
            case 2:
                SceneToggleController controller2 = state.stateHolder;
                controller2.getClass();
                controller2.disableScene(PlayerScene.ScoreScene);
                return Unit.INSTANCE;
            case 3:
                SceneToggleController controller3 = state.stateHolder;
                controller3.getClass();
                controller3.disableScene(PlayerScene.TimeShiftSeekbar);
                return Unit.INSTANCE;
            case 4:
                state.onPlayerEvent(new IconClick(DismissControl.DISMISS));
                state.hideMenu();
                return Unit.INSTANCE;
            case 5:
                if (state != null) {
                    state.onPlayerEvent(new IconClick(FullScreen.FULL_SCREEN));
                }
                return Unit.INSTANCE;
            default:
                if (state != null) {
                    state.onPlayerEvent(new IconClick(BackControl.BACK));
                }
                return Unit.INSTANCE;
        }
    }
}
