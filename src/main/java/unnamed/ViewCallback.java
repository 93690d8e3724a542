package unnamed;

import android.view.View;

/**
 * onViewCreated is optional to override; onViewBound and onViewChanged must be implemented.
 */
public abstract class ViewCallback {

    /**
     * Does nothing by default.
     *
     * @param view The view.
     */
    public void onViewCreated(View view) {

    }

    public abstract void onViewBound(View view);

    public abstract void onViewChanged(View view, int newVisibleItems);

}
