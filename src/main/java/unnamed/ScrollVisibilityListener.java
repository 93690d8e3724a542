/*
 * Serves as a scroll listener that, on every scroll change, calls the current callback held in a
 * Compose state with true exactly when scrollY is 0.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    /**
     * The callback is read from the state on each event, so replacing it takes effect without
     * re-registering the listener.
     */
    public final MutableState $visibilityCallback$delegate;

    public ScrollVisibilityListener(MutableState mutableState) {
        this.$visibilityCallback$delegate = mutableState;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ((Function1) this.$visibilityCallback$delegate.getValue()).invoke(Boolean.valueOf(scrollY == 0));
    }
}
