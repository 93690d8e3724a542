/*
 * Draw listener that, on every draw pass, posts a new DrawRunnable built from itself to the main
 * handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final ViewOwner owner;
    public final View view;

    public ViewDrawListener(ViewOwner viewOwner, View view) {
        this.owner = viewOwner;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        DrawRunnable runnable = new DrawRunnable(this, this, false, 6);
        // The runnable runs later from the handler, not inside the draw callback.
        ChatHelper.mainHandler().post(runnable);
    }
}
