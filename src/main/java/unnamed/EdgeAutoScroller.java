/*
 * Scrolls a list automatically while a touch stays near one of its edges. Each down or move event
 * computes a signed speed per axis from how deep the pointer sits in an edge zone and stores it in
 * the shared ScrollRamp. The first time the list can move in the vertical direction, it starts a
 * runnable either at once or after the tap timeout. Up and cancel events go through updateScroll,
 * which records the ramp's stop state. onTouch always returns false, so the touch still reaches
 * other handlers.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class EdgeAutoScroller implements View.OnTouchListener {
   public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
   public boolean active;
   public final float[] acceleration;
   public final SelectableViewGroup listView;
   public final float[] maxValue;
   public final float[] maxVelocity;
   public final float[] minVelocity;
   public boolean down;
   public boolean enabled;
   public final int delay;
   public final AccelerateInterpolator interpolator;
   public final ScrollRamp state;
   public PlaybackDelayRunnable scrollRunnable;
   public boolean reachedEdge;
   public boolean scheduled;
   public final int edgeType;
   public final float[] relativeEdge;
   public final SelectableViewGroup target;

   /**
    * Speeds are scaled by screen density: at density 2 the maximum is round(1575 * 2) / 1000 =
    * 3.15 and the minimum is round(315 * 2) / 1000 = 0.63. Edge zones are 20 percent of each axis
    * with no absolute cap. Acceleration is 0.001 per unit of view size, both ramps last 500 ms,
    * and the edge type is fixed at 1.
    */
   public EdgeAutoScroller(SelectableViewGroup target) {
      super();
      ScrollRamp ramp = new ScrollRamp();
      ramp.startTime = Long.MIN_VALUE;
      ramp.stopTime = -1L;
      ramp.deltaTime = 0L;
      this.state = ramp;
      this.interpolator = new AccelerateInterpolator();
      this.relativeEdge = new float[]{0.0F, 0.0F};
      this.maxValue = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      this.acceleration = new float[]{0.0F, 0.0F};
      this.minVelocity = new float[]{0.0F, 0.0F};
      this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      this.target = target;
      float density = Resources.getSystem().getDisplayMetrics().density;
      float maxSpeed = (int)(1575.0F * density + 0.5F) / 1000.0F;
      float[] values = this.maxVelocity;
      values[0] = maxSpeed;
      values[1] = maxSpeed;
      float minSpeed = (int)(315.0F * density + 0.5F) / 1000.0F;
      values = this.minVelocity;
      values[0] = minSpeed;
      values[1] = minSpeed;
      this.edgeType = 1;
      values = this.maxValue;
      values[0] = Float.MAX_VALUE;
      values[1] = Float.MAX_VALUE;
      values = this.relativeEdge;
      values[0] = 0.2F;
      values[1] = 0.2F;
      values = this.acceleration;
      values[0] = 0.001F;
      values[1] = 0.001F;
      this.delay = TAP_TIMEOUT;
      ramp.rampUpDuration = 500;
      ramp.rampDownDuration = 500;
      this.listView = target;
   }

   public static float clamp(float value, float minVal, float maxVal) {
      if (value > maxVal) return maxVal;
      else if (value < minVal) return minVal;
      else return value;
   }

   /**
    * Returns how strongly a position pulls toward the near edge, from 0 at the zone's inner border
    * up to 1 at the edge. With edge type 1, a negative position keeps full strength only once
    * reachedEdge is set. Edge type 2 reacts only to negative positions and grows linearly with
    * distance. A zero-sized zone always gives 0. Example: zone 100 and position 25 give 1 - 25 /
    * 100 = 0.75.
    */
   public final float computeEdgeFactor(float relativePosition, float edgeSize) {
      if (edgeSize == 0.0F) {
         return 0.0F;
      } else {
         int edge = this.edgeType;
         if (edge == 0 || edge == 1) {
            if (relativePosition < edgeSize) {
               return relativePosition >= 0.0F ? 1.0F - relativePosition / edgeSize : (relativePosition < 0.0F && this.reachedEdge && edge == 1 ? 1.0F : 0.0F);
            }
         } else if (edge == 2 && relativePosition < 0.0F) {
            return relativePosition / (-edgeSize);
         }

         return 0.0F;
      }
   }

   /**
    * Combines both edges of one axis. The far factor uses the distance to the far side, so a
    * pointer near the start gives a negative delta and one near the end a positive one. The
    * magnitude is squared by the default AccelerateInterpolator, multiplied by acceleration times
    * view size, and clamped between the axis minimum and maximum. Example at density 2 with total
    * and view size 500: the zone is 100, and position 25 gives delta -0.75, squared 0.5625, times
    * 0.5 is 0.28. That is raised to the minimum 0.63, so the result is -0.63.
    */
   public final float computeScrollDelta(float relativePosition, float totalSize, float viewSize, int axis) {
      float maxValueForAxis = clamp(this.relativeEdge[axis] * totalSize, 0.0F, this.maxValue[axis]);
      float edgeFactorStart = this.computeEdgeFactor(relativePosition, maxValueForAxis);
      float edgeFactorEnd = this.computeEdgeFactor(totalSize - relativePosition, maxValueForAxis);
      float delta = edgeFactorEnd - edgeFactorStart;
      float speed = 0.0F;
      if (delta < 0.0F) {
         speed = -this.interpolator.getInterpolation(-delta);
         speed = clamp(speed, -1.0F, 1.0F);
      } else if (delta > 0.0F) {
         speed = this.interpolator.getInterpolation(delta);
         speed = clamp(speed, -1.0F, 1.0F);
      }
      if (speed == 0.0F) {
         return 0.0F;
      } else {
         float accel = this.acceleration[axis];
         float min = this.minVelocity[axis];
         float max = this.maxVelocity[axis];
         accel *= viewSize;
         return speed > 0.0F ? clamp(speed * accel, min, max) : -clamp(-speed * accel, min, max);
      }
   }

   /**
    * While active, this only clears reachedEdge. Otherwise it freezes the ramp at the current
    * animation time, storing the ramp-down length used, the value reached and the stop time.
    * Example: a ramp started 700 ms ago records 500, and one whose start lies in the future
    * records 0.
    */
   public final void updateScroll() {
      if (this.active) {
         reachedEdge = false;
      } else {
         long currentTime = AnimationUtils.currentAnimationTimeMillis();
         ScrollRamp state = this.state;
         int elapsed = (int)(currentTime - state.startTime);
         int limit = state.rampDownDuration;
         int clamped;
         // Elapsed time is capped to the ramp-down duration and never negative.
         if (elapsed > limit) {
            clamped = limit;
         } else {
            clamped = elapsed;
            if (elapsed < 0) {
               clamped = 0;
            }
         }

         state.effectiveRampDown = clamped;
         state.stopValue = state.getValueAt(currentTime);
         state.stopTime = currentTime;
      }
   }

   /**
    * Only the vertical direction is checked, by the sign of the target vertical speed; a zero
    * speed gives NaN, which casts to 0 and so to false. Down is possible while items remain after
    * the visible ones or the last child ends below the view. Up is possible while the first
    * visible position is past 0 or the first child starts above the top. An empty count gives
    * false.
    */
   public final boolean canScroll() {
      ScrollRamp state = this.state;
      float velocityY = state.targetVelocityY;
      int direction = (int) (velocityY / Math.abs(velocityY));
      Math.abs(state.targetVelocityX);

      SelectableViewGroup scrollView;
      if (direction != 0) {
         scrollView = this.listView;
         int count;
         if ((count = scrollView.getCount()) != 0) {
            int childCount = scrollView.getChildCount();
            int first = scrollView.getFirstVisiblePosition();
            if (direction > 0) {
               return first + childCount < count
                  || scrollView.getChildAt(childCount - 1).getBottom() > scrollView.getHeight();
            }

            if (direction < 0) {
               return first > 0
                  || scrollView.getChildAt(0).getTop() < 0;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent e) {
      if (this.enabled) {
         int action = e.getActionMasked();
         // Action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel. Up and cancel
         // stop the ramp and return, other actions return without work, and down and move fall
         // through to the speed update.
         if (action != 0) {
            if (action == 1) {
               this.updateScroll();
               return false;
            }

            if (action != 2) {
               if (action != 3) {
                  return false;
               }

               this.updateScroll();
               return false;
            }
         } else {
            // A new gesture clears scheduled, so its first start waits the delay again.
            this.down = true;
            this.scheduled = false;
         }

         // Position is measured within the touched view, while speed scales with the target's
         // size.
         float deltaX = this.computeScrollDelta(
               e.getX(),
               v.getWidth(),
               this.target.getWidth(),
               0
         );
         float deltaY = this.computeScrollDelta(
               e.getY(),
               v.getHeight(),
               this.target.getHeight(),
               1
         );

         this.state.targetVelocityX = deltaX;
         this.state.targetVelocityY = deltaY;
         // reachedEdge stays true after a start, so later moves only update the target speeds
         // stored above.
         if (!this.reachedEdge && this.canScroll()) {
            if (this.scrollRunnable == null) {
               this.scrollRunnable = new PlaybackDelayRunnable(this, 4);
            }

            this.reachedEdge = true;
            this.active = true;
            // The first start of a gesture is delayed by the tap timeout through the animation
            // queue; later starts, or a delay of zero or less, run at once.
            if (this.scheduled || this.delay <= 0) {
               this.scrollRunnable.run();
            } else {
               PlaybackDelayRunnable runnable = this.scrollRunnable;
               WeakHashMap viewMap = ViewCompat.a;
               this.target.postOnAnimationDelayed(runnable, this.delay);
            }

            this.scheduled = true;
         }
      }

      return false;
   }
}
