/*
 * Static helpers for window insets on a View. They compute system window insets, forward insets to
 * a listener kept in a view tag, and install an insets listener unless the compat dispatch tag is
 * set.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import net.cj.cjhv.gs.tving.R;

public abstract class WindowInsetsHelper {

    public static WindowInsetsCompat computeInsets(View view, WindowInsetsCompat windowInsetsCompat, Rect rect) {
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        // When the compat insets carry no platform WindowInsets, the rect is cleared and the input
        // is returned unchanged.
        if (windowInsets != null) {
           return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(windowInsets, rect), view);
        } else {
           rect.setEmpty();
           return windowInsetsCompat;
        }
    }

    public static void dispatchWindowInsets(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, insets);
        }
    }

    public static void setListener(View view, InsetsListener insetsListener) {
         InsetsListenerWrapper insetsListenerWrapper = null;
         if (insetsListener != null) {
            insetsListenerWrapper = new InsetsListenerWrapper(view, insetsListener);
         }
         // Below API 30 the wrapper is also stored in a tag, and a null listener clears that tag.
         if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, insetsListenerWrapper);
         }
         // When the compat dispatch tag is set, the view's own listener is left as it is.
         if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
         }
         if (insetsListenerWrapper != null) {
            view.setOnApplyWindowInsetsListener(insetsListenerWrapper);
         } else {
            // With no listener given, the animation callback from its tag is installed instead,
            // and that value may be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback));
         }
    }
}
