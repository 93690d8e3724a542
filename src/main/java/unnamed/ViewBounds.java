package unnamed;

import android.view.View;

/** The view whose bounds a bounds animation moves. */
public final class ViewBounds {
    public final View view;

    public ViewBounds(View view) {
        this.view = view;
    }
}
