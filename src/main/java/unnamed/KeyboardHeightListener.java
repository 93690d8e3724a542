/*
 * Global-layout listener that measures how much of the root view lies below the visible window
 * frame. It publishes KeyboardOpenState with that height, or KeyboardClosed, into a Compose
 * MutableState on each layout pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final MutableState keyboardState;

    public KeyboardHeightListener(View view, MutableState keyboardState) {
        this.view = view;
        this.keyboardState = keyboardState;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.view;
        view.getWindowVisibleDisplayFrame(rect);
        int height = view.getRootView().getHeight();
        int keyboardHeight = height - rect.bottom;
        // The keyboard counts as open once it covers more than 15% of the root view.
        KeyboardState state = keyboardHeight > height * 0.15 ? new KeyboardOpenState(Integer.valueOf(keyboardHeight)) : KeyboardClosed.INSTANCE;
        this.keyboardState.setValue(state);
    }
}
