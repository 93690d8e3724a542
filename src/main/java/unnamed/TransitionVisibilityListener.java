/*
 * Transition listener whose mode is set by the constructor. Kind 0, made by the no-arg
 * constructor, needs the caller to fill in owner with a ViewAttachment and payload with a View. It
 * hides the owner while the transition runs, shows it again on cancel, and on pause calls
 * transition.D with itself and removes the view's ghost. Kind 1 holds a record and a map of
 * transition lists.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.transition.Transition;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

public final class TransitionVisibilityListener extends TransitionAdapter {
    public Object owner;
    public Object payload;
    public final int kind;

    public TransitionVisibilityListener(TransitionRecord owner, LinkedEntryMap payload) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }

    public TransitionVisibilityListener() {
        this.kind = 0;
    }

    @Override
    public void onTransitionCancel() {
        // 0 is View.VISIBLE; kind 1 ignores both cancel and start.
        switch (this.kind) {
            case 0:
                ((ViewAttachment) this.owner).setVisibility(0);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionStart() {
        // 4 is View.INVISIBLE, so the owner keeps its layout space while hidden.
        switch (this.kind) {
            case 0:
                ((ViewAttachment) this.owner).setVisibility(4);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        switch (this.kind) {
            case 0:
                transition.D(this);
                View view = (View) this.payload;
                // Only API level 28 takes the reflective path; every other level works on the
                // GhostViewHolder kept in the view's ghost_view tag.
                if (Build.VERSION.SDK_INT == 28) {
                    // Resolve the hidden removeGhost method once via reflection
                    if (!AnalyticsLogger.ghostViewMethodsResolved) {
                        try {
                            AnalyticsLogger.loadGhostViewClass();
                            Method declaredMethod = AnalyticsLogger.ghostViewClass.getDeclaredMethod("removeGhost", View.class);
                            AnalyticsLogger.removeGhostViewMethod = declaredMethod;
                            declaredMethod.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                            Log.i("GhostViewApi21", "Failed to retrieve removeGhost method", e);
                        }
                        // Set even when the lookup failed, so the lookup happens only once and
                        // later calls skip the removal.
                        AnalyticsLogger.ghostViewMethodsResolved = true;
                    }
                    Method method = AnalyticsLogger.removeGhostViewMethod;
                    if (method != null) {
                        try {
                            method.invoke(null, view);
                        } catch (IllegalAccessException ignored) {
                        } catch (InvocationTargetException e2) {
                            // The invoked method's own exception is rethrown through
                            // throwRuntimeException, and the return skips clearing the view's
                            // tags. An IllegalAccessException is ignored and the tags are still
                            // cleared.
                            DiagnosticsManager.throwRuntimeException(e2.getCause());
                            return;
                        }
                    }
                } else {
                    int i = GhostViewHolder.sharedCount;
                    GhostViewHolder ghostView = (GhostViewHolder) view.getTag(R.id.ghost_view);
                    if (ghostView != null) {
                        // The holder is shared through a reference count: a count of 2 drops to 1
                        // and the ghost stays attached. It is removed from its parent only when
                        // the count reaches 0 or below.
                        int remaining = ghostView.referenceCount - 1;
                        ghostView.referenceCount = remaining;
                        if (remaining <= 0) {
                            ((GhostParentLayout) ghostView.getParent()).removeView(ghostView);
                        }
                    }
                }
                view.setTag(R.id.transition_transform, null);
                view.setTag(R.id.parent_matrix, null);
                return;
            default:
                // The transition is removed from the list held for record.key before transition.D
                // is called with this listener.
                TransitionRecord record = (TransitionRecord) this.owner;
                ((ArrayList) ((LinkedEntryMap) this.payload).get(record.key)).remove(transition);
                transition.D(this);
                return;
        }
    }
}
