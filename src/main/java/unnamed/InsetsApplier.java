/*
 * Tracks window insets for a host, both from plain inset dispatches and from inset animations, and
 * pushes them into the host's current and settled inset values. onPrepare marks an animation as
 * deferred and pending, onStart clears deferred, and onEnd clears both and applies the final
 * insets. A dispatch that arrives while no animation is pending is applied at once. One that
 * arrives while deferred on API 30 is applied later by run, in case the start callback never
 * comes.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsApplier extends TransitionListener implements Runnable, InsetsListener, View.OnAttachStateChangeListener {
    public final ViewHolderState host;
    public InsetsSnapshot lastInsets;
    public boolean insetsDeferred;
    public boolean insetsPending;

    public InsetsApplier(ViewHolderState host) {
        // Passes 1 to the superclass when the host does not consume insets and 0 when it does.
        super(!host.consumesInsets ? 1 : 0);
        this.host = host;
    }

    @Override
    public final void onEnd(InsetsAnimationState animation) {
        this.insetsDeferred = false;
        this.insetsPending = false;

        InsetsSnapshot lastInsets = this.lastInsets;
        // Settled values are written only after an animation with a positive duration that saw a
        // dispatch; in every case the stored insets are cleared afterward.
        if (animation.impl.getDurationMillis() > 0L && lastInsets != null) {
            InsetsImpl impl = lastInsets.impl;
            this.host.settledInsets.update(InsetsConverter.toValues(impl.getInsets(8)));
            this.host.currentInsets.update(InsetsConverter.toValues(impl.getInsets(8)));

            ViewHolderState.applyInsets(this.host, lastInsets);
        }

        this.lastInsets = null;
    }

    @Override
    public final void onPrepare(InsetsAnimationState animation) {
        this.insetsDeferred = true;
        this.insetsPending = true;
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot insets, List list) {
        ViewHolderState.applyInsets(this.host, insets);

        // Consuming hosts return CONSUMED so the insets stop here; otherwise they pass on to
        // children.
        return this.host.consumesInsets ? InsetsSnapshot.CONSUMED : insets;
    }

    @Override
    public final ApiCallRunner onStart(InsetsAnimationState animation, ApiCallRunner apiCallRunner) {
        this.insetsDeferred = false;
        return apiCallRunner;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // Kept for onEnd and run, which apply it once the animation state allows.
        this.lastInsets = insets;

        // The current value follows every dispatch, even during an animation.
        this.host.currentInsets.update(InsetsConverter.toValues(insets.impl.getInsets(8)));

        if (this.insetsDeferred) {
            // On API 30 the animation callbacks may not follow, so apply again after layout
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.insetsPending) {
            this.host.settledInsets.update(InsetsConverter.toValues(insets.impl.getInsets(8)));

            ViewHolderState.applyInsets(this.host, insets);
        }

        return this.host.consumesInsets ? InsetsSnapshot.CONSUMED : insets;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Asks for a fresh dispatch so insets are applied as soon as the view joins a window.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Does work only if still deferred, meaning onStart never arrived after the dispatch;
        // otherwise it does nothing.
        if (this.insetsDeferred) {
            this.insetsDeferred = false;
            this.insetsPending = false;

            InsetsSnapshot insets = this.lastInsets;
            if (insets != null) {
                ViewHolderState host = this.host;

                host.settledInsets.update(InsetsConverter.toValues(insets.impl.getInsets(8)));

                ViewHolderState.applyInsets(host, insets);

                this.lastInsets = null;
            }
        }
    }
}
