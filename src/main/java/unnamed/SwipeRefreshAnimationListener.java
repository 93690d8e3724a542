/*
 * Animation end handler for a SwipeRefreshLayout, with type choosing the action; the start and
 * repeat callbacks do nothing. For type 0 with layout.c set, z gets alpha 255 and is started,
 * b.onRefresh runs only when E is set and b is non-null, and n records t's current top; with c
 * clear, l() runs instead. Any other type stores a new 150 ms sme animation in B, clears t's a
 * field and current animation, then starts B on t.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.type = i;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.z.setAlpha(255);
                    swipeRefreshLayout.z.start();
                    if (swipeRefreshLayout.E) {
                        ume listener = swipeRefreshLayout.b;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    swipeRefreshLayout.n = swipeRefreshLayout.t.getTop();
                    return;
                }
                swipeRefreshLayout.l();
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
                swipeRefreshLayout2.B = new sme(swipeRefreshLayout2, 1);
                swipeRefreshLayout2.B.setDuration(150);
                aw1 circleView = swipeRefreshLayout2.t;
                circleView.a = null;
                circleView.clearAnimation();
                swipeRefreshLayout2.t.startAnimation(swipeRefreshLayout2.B);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
