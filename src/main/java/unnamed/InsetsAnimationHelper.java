/*
 * Sends window-insets animation events down a view tree. Each dispatch method reads the listener
 * stored under the view's callback tag and gives it the event. It then recurses into every child
 * of a ViewGroup unless that listener's dispatchMode is 0, which cuts off the walk below that
 * view. A view without a listener passes every event on to its children. The interpolators and the
 * no-op callback are shared constants, built once when the class loads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

import net.cj.cjhv.gs.tving.R;

public final class InsetsAnimationHelper extends InsetsAnimationImpl {
   /**
    * The first control point's y of 1.1 makes the curve overshoot slightly: at t = 0.8 it is about
    * 1.002 before ending at 1.
    */
   public static final PathInterpolator pathInterpolator = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);
   public static final NoopCallback noopCallback;
   public static final DecelerateInterpolator decelerateInterpolator;
   public static final AccelerateInterpolator accelerateInterpolator;

   static {
      noopCallback = new NoopCallback(0);
      decelerateInterpolator = new DecelerateInterpolator(1.5F);
      accelerateInterpolator = new AccelerateInterpolator(1.5F);
   }

   public static void dispatchPrepare(View view, InsetsAnimationState animation) {
      TransitionListener listener = getCallback(view);
      if (listener != null) {
         listener.prepare(animation);
         // With mode 0 the walk stops at this listener, and its descendants get no prepare call.
         if (listener.dispatchMode == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         for(int index = 0; index < group.getChildCount(); ++index) {
            dispatchPrepare(group.getChildAt(index), animation);
         }
      }

   }

   public static void dispatchStart(View view, InsetsAnimationState animation, InsetsSnapshot insets, boolean stopDispatch) {
      TransitionListener listener = getCallback(view);
      if (listener != null) {
         // Every listener in the subtree records the insets, including those below a listener that
         // has stopped dispatch.
         listener.lastInsets = insets;
         if (!stopDispatch) {
            listener.start(animation);
            // Once true, stopDispatch stays true for this view's whole subtree. For example, under
            // a parent in mode 0 the children only record lastInsets and never get start.
            stopDispatch = listener.dispatchMode == 0;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         for(int index = 0; index < group.getChildCount(); ++index) {
            dispatchStart(group.getChildAt(index), animation, insets, stopDispatch);
         }
      }

   }

   public static void dispatchProgress(View view, InsetsSnapshot insets, List runningAnimations) {
      TransitionListener listener = getCallback(view);
      if (listener != null) {
         // A listener may replace the insets, and its children receive the returned value instead
         // of the original.
         insets = listener.progress(insets, runningAnimations);
         if (listener.dispatchMode == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         for(int index = 0; index < group.getChildCount(); ++index) {
            dispatchProgress(group.getChildAt(index), insets, runningAnimations);
         }
      }

   }

   public static void dispatchEnd(View view, InsetsAnimationState animation, ApiCallRunner bounds) {
      TransitionListener listener = getCallback(view);
      if (listener != null) {
         listener.end(animation, bounds);
         if (listener.dispatchMode == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         for(int index = 0; index < group.getChildCount(); ++index) {
            dispatchEnd(group.getChildAt(index), animation, bounds);
         }
      }

   }

   public static TransitionListener getCallback(View view) {
      // A missing tag, or a tag of another type, gives null, and the view is then just passed
      // through.
      Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
      return tag instanceof CallbackTag ? ((CallbackTag)tag).listener : null;
   }

   public InsetsAnimationHelper(int typeMask, Interpolator interpolator, long duration) {
      super(typeMask, interpolator, duration);
   }
}
