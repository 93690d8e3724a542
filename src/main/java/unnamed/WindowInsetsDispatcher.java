/*
 * Passes the insets to the view's dispatchApplyWindowInsets and returns whatever that call
 * produces.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        int i = InsetsCompat.level;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
