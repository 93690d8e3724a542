/*
 * Drives sheet dragging for either a BottomSheetBehavior (type 0) or a SideSheetBehavior, casting
 * the stored behavior on every call. Capture decides whether a drag may start, and clamping limits
 * the dragged view on each axis. On release, a target state is picked from velocity and position
 * and passed back through N or z. getChildZOrder treats only type 1 as a side sheet and defers to
 * the superclass otherwise, while every other method treats any nonzero type as a side sheet.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetBehaviorCallback extends FilterComposables {
   /**
    * Must match the behavior passed in, or the casts below throw ClassCastException.
    */
   public final int type;
   public final CoordinatorLayout.Behavior behavior;

   public SheetBehaviorCallback(CoordinatorLayout.Behavior behavior, int type) {
      super();
      this.type = type;
      this.behavior = behavior;
   }

   /**
    * For type 1 the result is the sum of the side sheet's l and o fields.
    */
   public int getChildZOrder(View view) {
      int result;
      switch (this.type) {
         case 1:
            SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
            result = sideSheet.l + sideSheet.o;
            break;
         default:
            result = super.getChildZOrder(view);
      }

      return result;
   }

   public int getDragThreshold() {
      int result;
      if (this.type != 0) {
         result = super.getDragThreshold();
      } else {
         BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
         if (bottomSheet.I) {
            result = bottomSheet.n0;
         } else {
            result = bottomSheet.G;
         }
      }

      return result;
   }

   /**
    * Reacts only to drag state 1, and only when V (bottom) or g (side) is set, passing 1 on to L
    * or x.
    */
   public final void onViewDragStateChanged(int state) {
      switch (this.type) {
         case 0:
            if (state == 1) {
               BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
               if (bottomSheet.V) {
                  bottomSheet.L(1);
               }
            }
            break;
         default:
            if (state == 1) {
               SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
               if (sideSheet.g) {
                  sideSheet.x(1);
               }
            }
      }

   }

   /**
    * The bottom sheet only forwards the new top to A. The side sheet updates the margins of the
    * coplanar view from the dragged view's left and right edges, then forwards left to a.n when
    * callbacks are registered.
    */
   public final void onChildMoved(View view, int left, int top) {
      switch (this.type) {
         case 0:
            ((BottomSheetBehavior)this.behavior).A(top);
            break;
         default:
            SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
            // The coplanar view is held by reference and may be absent or already collected, in
            // which case no margins are updated.
            Reference coplanarRef = sideSheet.q;
            View coplanar;
            if (coplanarRef != null) {
               coplanar = (View)coplanarRef.get();
            } else {
               coplanar = null;
            }

            if (coplanar != null) {
               ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)coplanar.getLayoutParams();
               if (layoutParams != null) {
                  sideSheet.a.a0(layoutParams, view.getLeft(), view.getRight());
                  coplanar.setLayoutParams(layoutParams);
               }
            }

            // With an empty callback set, nothing is forwarded.
            Set callbacks = sideSheet.v;
            if (!callbacks.isEmpty()) {
               sideSheet.a.n(left);
               Iterator iterator = callbacks.iterator();
               if (!iterator.hasNext()) {
                  return;
               }

               throw MessageBuilderKt.iteratorCastFailure(iterator);
            }
      }

   }

   public final void onChildReleased(View view, float xVelocity, float yVelocity) {
      // Starts at 3, which each branch keeps unless its own test picks 4, 5 or 6.
      int targetState = 3;
      switch (this.type) {
         case 0: {
            BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
            // On an upward fling (negative yVelocity), the target stays 3 unless b is false and
            // top lies below E, in which case it becomes 6.
            if (yVelocity < 0.0F) {
               if (!bottomSheet.b) {
                  int top = view.getTop();
                  System.currentTimeMillis();
                  if (top > bottomSheet.E) {
                     targetState = 6;
                  }
               }
            } else if (bottomSheet.I && bottomSheet.M(view, yVelocity)) {
               if (Math.abs(xVelocity) >= Math.abs(yVelocity) || yVelocity <= bottomSheet.d) {
                  int top = view.getTop();
                  int parentHeight = bottomSheet.n0;
                  if (top <= (bottomSheet.E() + parentHeight) / 2) {
                     if (!bottomSheet.b && Math.abs(view.getTop() - bottomSheet.E()) >= Math.abs(view.getTop() - bottomSheet.E)) {
                        targetState = 6;
                     }
                  } else {
                     targetState = 5;
                  }
               } else {
                  targetState = 5;
               }
            } else if (yVelocity != 0.0F && Math.abs(xVelocity) <= Math.abs(yVelocity)) {
               // On a mostly vertical downward fling, 6 is picked when b is false and top is
               // nearer E than G, and 4 otherwise.
               int top;
               if (!bottomSheet.b && Math.abs((top = view.getTop()) - bottomSheet.E) < Math.abs(top - bottomSheet.G)) {
                  targetState = 6;
               } else {
                  targetState = 4;
               }
            } else {
               // With no decisive velocity the choice depends on position. Example with b set: D =
               // 0, G = 800 and top 500 gives 500 >= 300, so the target is 4. Example with b
               // unset: E = 400, G = 800 and top 700 is not nearer E, so the target is 4.
               int top = view.getTop();
               if (bottomSheet.b) {
                  if (Math.abs(top - bottomSheet.D) >= Math.abs(top - bottomSheet.G)) {
                     targetState = 4;
                  }
               } else {
                  int halfExpanded = bottomSheet.E;
                  if (top < halfExpanded) {
                     if (top >= Math.abs(top - bottomSheet.G)) {
                        targetState = 6;
                     }
                  } else if (Math.abs(top - halfExpanded) < Math.abs(top - bottomSheet.G)) {
                     targetState = 6;
                  } else {
                     targetState = 4;
                  }
               }
            }

            bottomSheet.N(view, targetState, true);
            break;
         }
         // When a.I(xVelocity) holds, the target stays 3. Otherwise 5 is picked by the
         // T-with-K-or-J test, by a dominant horizontal fling, or when left is at least as near
         // a.x() as a.w().
         default: {
            SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
            if (!sideSheet.a.I(xVelocity)) {
               if (sideSheet.a.T(view, xVelocity)) {
                  if (sideSheet.a.K(xVelocity, yVelocity) || sideSheet.a.J(view)) {
                     targetState = 5;
                  }
               } else if (xVelocity != 0.0F && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                  targetState = 5;
               } else {
                  int left = view.getLeft();
                  if (Math.abs(left - sideSheet.a.w()) >= Math.abs(left - sideSheet.a.x())) {
                     targetState = 5;
                  }
               }
            }

            sideSheet.z(view, targetState, true);
         }
      }

   }

   /**
    * The bottom sheet refuses capture while W is 1 or w0 is set. When W is 3 and the pointer is
    * u0, it also refuses if the scrolling child can still scroll up, leaving the touch to that
    * child. After these checks, both sheets capture only the exact view they hold by reference.
    */
   public final boolean tryCaptureView(View view, int pointerId) {
      switch (this.type) {
         case 0: {
            BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.behavior;
            int state = bottomSheet.W;
            if (state != 1 && !bottomSheet.w0) {
               if (state == 3 && bottomSheet.u0 == pointerId) {
                  Reference scrollingChildRef = bottomSheet.q0;
                  View scrollingChild;
                  if (scrollingChildRef != null) {
                     scrollingChild = (View)scrollingChildRef.get();
                  } else {
                     scrollingChild = null;
                  }

                  if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                     return false;
                  }
               }

               System.currentTimeMillis();
               Reference viewRef = bottomSheet.o0;
               if (viewRef != null && viewRef.get() == view) {
                  return true;
               }
            }

            return false;
         }
         default: {
            SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
            if (sideSheet.h != 1) {
               Reference viewRef = sideSheet.p;
               if (viewRef != null && viewRef.get() == view) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * The bottom sheet keeps its current left, while the side sheet limits left to the range from
    * a.z() to a.y() through RangeUtils.clamp.
    */
   public final int clampHorizontal(View view, int left) {
      int result;
      if (this.type != 0) {
         SideSheetBehavior sideSheet = (SideSheetBehavior)this.behavior;
         result = RangeUtils.clamp(left, sideSheet.a.z(), sideSheet.a.y());
      } else {
         result = view.getLeft();
      }

      return result;
   }

   /**
    * The side sheet keeps its current top, while the bottom sheet limits top to the range from E()
    * to getDragThreshold().
    */
   public final int clampVertical(View view, int top) {
      int result;
      if (this.type != 0) {
         result = view.getTop();
      } else {
         result = RangeUtils.clamp(top, ((BottomSheetBehavior)this.behavior).E(), this.getDragThreshold());
      }

      return result;
   }
}
