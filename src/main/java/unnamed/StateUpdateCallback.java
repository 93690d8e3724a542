/*
 * Callback wrapper that updates a MutableState from its argument and then passes the argument on
 * to an inner callback; kind chooses how the state is updated. Kind 3 instead reads the state to
 * show or hide a SurfaceView, and the default kind sets the state only for MatchedAdSource events.
 * The state is written before the callback runs, so the callback sees the new value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateCallback implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public StateUpdateCallback(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                LayoutState3 layoutState3 = (LayoutState3) obj;
                layoutState3.getClass();
                mutableState.setValue(layoutState3);
                function1.invoke(layoutState3);
                return Unit.INSTANCE;
            case 1:
                ProgressInfo progressInfo = (ProgressInfo) obj;
                progressInfo.getClass();
                // The state is set to false, not to the ProgressInfo itself.
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(progressInfo);
                return Unit.INSTANCE;
            case 2:
                obj.getClass();
                mutableState.setValue(obj);
                function1.invoke(obj);
                return Unit.INSTANCE;
            case 3:
                SurfaceView surfaceView = (SurfaceView) obj;
                surfaceView.getClass();
                // A true state gives 8 (View.GONE) and false gives 0 (View.VISIBLE); a state
                // holding anything other than a Boolean throws ClassCastException.
                surfaceView.setVisibility(((Boolean) mutableState.getValue()).booleanValue() ? 8 : 0);
                function1.invoke(surfaceView);
                return Unit.INSTANCE;
            case 4:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                mutableState.setValue(bool);
                function1.invoke(bool);
                return Unit.INSTANCE;
            case 5:
                // Unlike the other kinds, this one accepts null, and the callback gets the value
                // wrapped in a BoxedValue.
                mutableState.setValue(obj);
                function1.invoke(new BoxedValue(obj));
                return Unit.INSTANCE;
            default:
                ShortsPlayerEvent adSource2 = (ShortsPlayerEvent) obj;
                adSource2.getClass();
                if (adSource2 instanceof MatchedAdSource) {
                    mutableState.setValue(Boolean.TRUE);
                }
                function1.invoke(adSource2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the first constructor, with the state and callback arguments
     * swapped.
     */
    public StateUpdateCallback(MutableState mutableState, Function1 function1, int i) {
        this.kind = i;
        this.state = mutableState;
        this.callback = function1;
    }
}
