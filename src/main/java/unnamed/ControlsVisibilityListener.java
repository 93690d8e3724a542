/*
 * Animator listener that changes the visibility of a CarouselHost's control views when an
 * animation starts or ends, with kind choosing the change. Starts make views VISIBLE or, for kinds
 * 2 and 3, call updateVisibility with INVISIBLE; ends hide views or, for kinds 2 and 3, call
 * updateVisibility with VISIBLE. Kinds 0 and 1 also restart a ValueAnimator held by a
 * DefaultTimeBar toward 0 or 1 over 250 ms, unless the host is in minimal mode. Every view is
 * null-checked first, so a host lacking some control views is accepted.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.media3.ui.DefaultTimeBar;

public final class ControlsVisibilityListener extends AnimatorListenerAdapter
{
    public final int kind;
    public final CarouselHost target;

    public ControlsVisibilityListener(final CarouselHost target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // At the end, kind 0 hides the four main control groups, 2 and 3 call
        // updateVisibility(VISIBLE), 4 hides basicControls and 5 hides extraControls; kind 1 and
        // other values fall to the adapter's empty default.
        switch (this.kind) {
            case 0: {
                final View progressRingAnimController;
                if ((progressRingAnimController = this.target.topControls) != null) {
                    // INVISIBLE (4) keeps each view's layout space, unlike GONE.
                    progressRingAnimController.setVisibility(4);
                }
                View view;
                if ((view = this.target.centerControls) != null) {
                    view.setVisibility(4);
                }
                View view2;
                if ((view2 = this.target.bottomControls) != null) {
                    view2.setVisibility(4);
                }
                View d_;
                if ((d_ = this.target.minimalControls) != null) {
                    d_.setVisibility(4);
                }
                return;
            }
            case 2: {
                this.target.updateVisibility(0);
                return;
            }
            case 3: {
                this.target.updateVisibility(0);
                return;
            }
            case 4: {
                final View g = this.target.basicControls;
                if (g != null) {
                    g.setVisibility(4);
                }
                return;
            }
            case 5: {
                final View i = this.target.extraControls;
                if (i != null) {
                    i.setVisibility(4);
                }
                return;
            }
            default: {
                super.onAnimationEnd(animation);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0: {
                final View k;
                // Only a DefaultTimeBar outside minimal mode is animated; any other time bar view
                // is left as it is.
                if ((k = this.target.timeBar) instanceof DefaultTimeBar && !this.target.minimalMode) {
                    final DefaultTimeBar defaultTimeBar = (DefaultTimeBar)k;
                    final ValueAnimator e = defaultTimeBar.E;
                    // A running animation is cancelled first so the new run does not overlap it,
                    // then the animator restarts from defaultTimeBar.F toward 0.
                    if (e.isStarted()) {
                        e.cancel();
                    }
                    e.setFloatValues(defaultTimeBar.F, 0.0f);
                    e.setDuration(250L);
                    e.start();
                }
                return;
            }
            case 1: {
                final View progressRingAnimController;
                if ((progressRingAnimController = this.target.topControls) != null) {
                    progressRingAnimController.setVisibility(0);
                }
                View view;
                if ((view = this.target.centerControls) != null) {
                    view.setVisibility(0);
                }
                View view2;
                if ((view2 = this.target.bottomControls) != null) {
                    view2.setVisibility(0);
                }
                View d;
                if ((d = this.target.minimalControls) != null) {
                    // minimalControls turns VISIBLE only in minimal mode; otherwise it stays
                    // INVISIBLE while the other groups appear.
                    d.setVisibility(this.target.minimalMode ? 0 : 4);
                }
                final View k2;
                // Same restart as kind 0, but toward 1, and the bar's G flag is cleared before it
                // starts.
                if ((k2 = this.target.timeBar) instanceof DefaultTimeBar && !this.target.minimalMode) {
                    final DefaultTimeBar defaultTimeBar = (DefaultTimeBar)k2;
                    final ValueAnimator e2 = defaultTimeBar.E;
                    if (e2.isStarted()) {
                        e2.cancel();
                    }
                    defaultTimeBar.G = false;
                    e2.setFloatValues(defaultTimeBar.F, 1.0f);
                    e2.setDuration(250L);
                    e2.start();
                }
                return;
            }
            case 3: {
                // Kinds 2 and 3 act the same: hidden through updateVisibility at start and shown
                // again at end.
                this.target.updateVisibility(4);
                return;
            }
            case 2: {
                this.target.updateVisibility(4);
                return;
            }
            case 4: {
                final View h = this.target.extraControls;
                if (h != null) {
                    h.setVisibility(0);
                    // extraControls becomes VISIBLE but is moved right and scrolled by its own
                    // width, so it starts offset by one width; before layout the width is 0 and no
                    // offset applies.
                    h.setTranslationX(h.getWidth());
                    h.scrollTo(h.getWidth(), 0);
                }
                return;
            }
            default: {
                // Kind 5 and any value not matched above show basicControls at start.
                final View g = this.target.basicControls;
                if (g != null) {
                    g.setVisibility(0);
                }
            }
        }
    }
}
