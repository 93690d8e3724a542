package unnamed;

import android.view.View;

/** Told when a watched view is laid out visible. */
public interface VisibilityOwner {
    void onViewVisible(View view);
}
