/*
 * Wraps newer Android framework calls for text layout, picture-in-picture UI state, nested scroll
 * velocity and stylus handwriting.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.os.Build;
import android.text.StaticLayout;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class CompatHelpers {
    public static final void disableBoundsWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static TypeSystemBridge createPipState(PictureInPictureUiState uiState) {
        // The SDK level decides which queries run: both states on 35 and up, only isStashed on 31
        // to 34, and neither below that. Every branch returns TypeSystemBridge(25).
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            uiState.isStashed();
            uiState.isTransitioningToPip();
            return new TypeSystemBridge(25);
        } else if (i >= 31) {
            uiState.isStashed();
            return new TypeSystemBridge(25);
        } else {
            return new TypeSystemBridge(25);
        }
    }

    public static void setFrameVelocity(NestedScrollView nestedScrollView, float velocity) {
        try {
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError ignored) {
            // The method may be missing at runtime; nothing to do then.
        }
    }

    public static void setStylusHandwriting(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
