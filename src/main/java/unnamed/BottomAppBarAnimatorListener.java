/*
 * Animator listener for a BottomAppBar, whose action code is fixed at construction and picks what
 * happens when an animation starts or ends. Actions 1 and 2 clear bar fields at the end. Action 0
 * calls G at the start unless the G0 flag is set. Any action above 2 forwards the start to the
 * bar's M0 listener and shifts the bar's floating action button.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final int action;
    public final BottomAppBar bottomAppBar;

    @Override
    public void onAnimationEnd(final Animator animator) {
        // Only actions 1 and 2 do work at the end; action 0 and any other value fall to the
        // adapter's empty default.
        switch (this.action) {
            case 1: {
                final int n = BottomAppBar.O0;
                this.bottomAppBar.t0 = null;
                return;
            }
            case 2: {
                final int n2 = BottomAppBar.O0;
                final BottomAppBar bottomAppBar = this.bottomAppBar;
                // Clearing G0 here lets a later action-0 start call G again.
                bottomAppBar.G0 = false;
                bottomAppBar.u0 = null;
                return;
            }
            default: {
                super.onAnimationEnd(animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.action) {
            case 0: {
                final BottomAppBar bottomAppBar = this.bottomAppBar;
                if (!bottomAppBar.G0) {
                    bottomAppBar.G(bottomAppBar.v0, bottomAppBar.H0);
                }
                return;
            }
            case 1: {
                final int n = BottomAppBar.O0;
                return;
            }
            case 2: {
                final int n2 = BottomAppBar.O0;
                return;
            }
            // Covers every action above 2. The start is passed to M0 first, then the view returned
            // by C, if it is a FloatingActionButton, gets the x translation from BottomAppBar.x.
            default: {
                final BottomAppBar bottomAppBar2 = this.bottomAppBar;
                bottomAppBar2.M0.onAnimationStart(animator);
                final View c = bottomAppBar2.C();
                FloatingActionButton floatingActionButton;
                if (c instanceof FloatingActionButton) {
                    floatingActionButton = (FloatingActionButton)c;
                }
                else {
                    floatingActionButton = null;
                }
                if (floatingActionButton != null) {
                    floatingActionButton.setTranslationX(BottomAppBar.x(bottomAppBar2));
                }
                return;
            }
        }
    }

    public BottomAppBarAnimatorListener(final BottomAppBar bottomAppBar, final int action) {
        super();
        this.action = action;
        this.bottomAppBar = bottomAppBar;
    }
}
