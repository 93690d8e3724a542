/*
 * Touch listener that runs FileFactory.handleTouchUp with the controller and both views on an
 * action-up event, but only while neither weakly held view has been collected. It then forwards
 * every event to the touch listener the secondary view had at construction and returns that
 * listener's result, or false if it had none.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ActionUpDismissListener implements View.OnTouchListener {
    public final boolean active;
    public final QaController controller;
    /**
     * Weak references keep this listener from holding either view alive; once one is cleared,
     * action-up handling stops but forwarding goes on.
     */
    public final WeakReference primaryView;
    public final WeakReference secondaryView;
    public final View.OnTouchListener delegate;

    public ActionUpDismissListener(QaController controller, View primaryView, View secondaryView) {
        this.controller = controller;
        this.primaryView = new WeakReference(primaryView);
        this.secondaryView = new WeakReference(secondaryView);
        // Read once here, so a listener set on the secondary view later is never forwarded to.
        this.delegate = TouchListeners.getTouchListener(secondaryView);
        this.active = true;
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent event) {
        View view = (View) this.primaryView.get();
        View otherView = (View) this.secondaryView.get();
        // 1 is MotionEvent.ACTION_UP.
        if (view != null && otherView != null && event.getAction() == 1) {
            FileFactory.handleTouchUp(this.controller, view, otherView);
        }

        View.OnTouchListener delegate = this.delegate;
        return delegate != null && delegate.onTouch(touchedView, event);
    }

}
