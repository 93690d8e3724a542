/*
 * ImageView that shrinks to 75% of its size when pressed and grows back on release or cancel. Each
 * scale animation is queued in pendingAnimations, and runNextAnimation starts the head only when
 * the animating flag is clear. An animation's end clears the flag and starts the next, so a quick
 * tap plays the full shrink and then the full grow in order instead of cutting one short. Touch
 * handling itself is left to ImageView.
 */
package net.cj.cjhv.gs.tving.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import java.util.ArrayList;

public class PressedRelativeLayout extends ImageView {

    public PressedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down queues 1 to 0.75, up or cancel queues 0.75 to 1; other actions such as move queue
        // nothing.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            animateScale(1, 0.75f);
            runNextAnimation();
        } else if(event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            animateScale(0.75f, 1);
            runNextAnimation();
        }
        // Whatever ImageView returns decides whether the later up or cancel events arrive here.
        return super.onTouchEvent(event);
    }

    private void animateScale(float from, float to) {
        // Pivots at 0.5 relative to self on both axes scale around the centre; fillAfter keeps the
        // end scale, so the view stays shrunk until the grow animation runs.
        Animation scaleAnimation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
            @Override
            public void onAnimationEnd(Animation arg0) {
                animating = false;
                runNextAnimation();
            }
        });
        // Only queued here; callers call runNextAnimation to start it.
        pendingAnimations.add(scaleAnimation);
    }

    private void runNextAnimation() {
        if(pendingAnimations.size() > 0 && !animating) {
            animating = true;
            Animation nextAnimation = pendingAnimations.get(0);
            // Taken from the front, so animations run in the order queued.
            pendingAnimations.remove(0);
            startAnimation(nextAnimation);            
        }
    }

    private ArrayList<Animation> pendingAnimations = new ArrayList<Animation>();
    private boolean animating;
}
