/*
 * Transition listener whose reaction depends on mode. Mode 0 acts on resume, mode 1 acts on end
 * and pause against a TransitionSet target, and mode 2 acts on pause against any target. Events
 * that a mode does not handle are ignored.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class ModeTransitionListener extends TransitionAdapter {
   public final int mode;
   /**
    * For modes 0 and 1 this must be a TransitionSet, since those branches cast it.
    */
   public Transition target;

   public ModeTransitionListener(Transition transition, int mode) {
      this.mode = mode;
      this.target = transition;
   }

   @Override
   public void onTransitionEnd(Transition transition) {
      switch(this.mode) {
      case 1:
         TransitionSet transitionSet = (TransitionSet)this.target;
         if(transitionSet.I) {
            return;
         }

         transitionSet.P();
         transitionSet.I = true;
         return;
      default:
         return;
      }
   }

   @Override
   public void onTransitionPause(Transition transition) {
      switch(this.mode) {
      case 1:
         TransitionSet transitionSet = (TransitionSet)this.target;
         --transitionSet.H;
         if(transitionSet.H == 0) {
            transitionSet.I = false;
            transitionSet.p();
         }

         transition.D(this);
         return;
      case 2:
         this.target.G();
         transition.D(this);
         return;
      default:
      }
   }

   @Override
   public void onTransitionResume(Transition transition) {
      switch(this.mode) {
      case 0:
         TransitionSet transitionSet = (TransitionSet)this.target;
         // The fired transition is removed from F. When v then reports false, A runs with the
         // first signal, r is set, and A runs again with the second signal, in that order.
         transitionSet.F.remove(transition);
         if(!transitionSet.v()) {
            transitionSet.A(transitionSet, SignatureErrorLogger.firstSignal, false);
            transitionSet.r = true;
            transitionSet.A(transitionSet, SignatureErrorLogger.secondSignal, false);
         }

      // Case 0 falls through here, which does nothing.
      default:
      }
   }

   /**
    * Uses mode 1 and leaves target null, so target must be assigned before an end or pause event
    * arrives, or the cast target throws.
    */
   public ModeTransitionListener() {
      this.mode = 1;
   }
}
