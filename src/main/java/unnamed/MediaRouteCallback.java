/*
 * Dispatches media-router events to one route UI object, with kind fixing both the object's type
 * and the reaction. Kind 0 expects a CastRouteDialog, 1 a MediaRouteButton, 2 a RouteListDialog, 3
 * an androidx.mediarouter.app.d, 4 a RoutePickerDialog and 5 a MediaRouteControllerDialog;
 * handlers cast target by kind, so a mismatched pair fails with ClassCastException. Most events
 * invoke one method on the target, while selection, volume and parameter events get specific
 * handling. Kinds that match no case do nothing, except that j and l fall back to RouterCallback
 * and e treats any kind above 4 as 5.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.mediarouter.app.MediaRouteButton;

import java.util.Collections;
import java.util.Iterator;

public final class MediaRouteCallback extends RouterCallback {
   public final int kind;
   /**
    * Held as KeyEvent.Callback and cast in each handler, so the object passed in must have the
    * type that kind names.
    */
   public final KeyEvent.Callback target;

   public MediaRouteCallback(KeyEvent.Callback target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void a() {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      // Only kind 1 reacts, calling the button's b(); b, c and k do the same for kind 1.
      switch (kind) {
         case 1:
            ((MediaRouteButton)target).b();
            return;
         default:
      }
   }

   @Override
   public void b() {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      switch (kind) {
         case 1:
            ((MediaRouteButton)target).b();
            return;
         default:
      }
   }

   @Override
   public void c() {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      switch (kind) {
         case 1:
            ((MediaRouteButton)target).b();
            return;
         default:
      }
   }

   @Override
   public void d(RouterManager router, PanelController ch) {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      // Kinds 0, 1, 2, 4 and 5 each call one method on their target; kind 3 ignores this event, as
      // it does in h.
      switch (kind) {
         case 0:
            ((CastRouteDialog)target).updateRoutes();
            return;
         case 1:
            ((MediaRouteButton)target).b();
            return;
         case 2:
            ((RouteListDialog)target).g();
            return;
         case 4:
            ((RoutePickerDialog)target).f();
            return;
         case 5:
            ((MediaRouteControllerDialog)target).m();
            return;
         default:
      }
   }

   @Override
   public final void e(RouterManager router, PanelController ch) {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      // Unlike d and h, kind 3 reacts here with p(true), and the default branch handles kind 5 and
      // every higher kind.
      switch (kind) {
         case 0:
            ((CastRouteDialog)target).updateRoutes();
            return;
         case 1:
            ((MediaRouteButton)target).b();
            return;
         case 2:
            ((RouteListDialog)target).g();
            return;
         case 3:
            ((androidx.mediarouter.app.d)target).p(true);
            return;
         case 4:
            ((RoutePickerDialog)target).f();
            return;
         default: {
            MediaRouteControllerDialog dialog = (MediaRouteControllerDialog)target;
            // The provider's routes are scanned only when the event concerns the dialog's current
            // route j and PanelController.b() is non-null. A route qualifies if it is not in j.v,
            // j's group controller exists and accepts it via o, and it is not already in dialog.l.
            if (ch == dialog.j && PanelController.b() != null) {
               RouteProvider provider = ch.a;
               provider.getClass();
               RouterManager.b();
               for (Iterator iterator = Collections.unmodifiableList(provider.b).iterator(); iterator.hasNext();) {
                  PanelController route = (PanelController)iterator.next();
                  if (Collections.unmodifiableList(dialog.j.v).contains(route)) {
                     continue;
                  }
                  RouteGroupController controller = dialog.j.a();
                  if (controller == null || !controller.o(route) || dialog.l.contains(route)) {
                     continue;
                  }
                  // The first qualifying route triggers n() and l() and returns before m() runs.
                  dialog.n();
                  dialog.l();
                  return;
               }
            }
            // Reached when no route qualified or either precondition failed.
            dialog.m();
            return;
         }
      }
   }

   @Override
   public void h(RouterManager router, PanelController ch) {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      switch (kind) {
         case 0:
            ((CastRouteDialog)target).updateRoutes();
            return;
         case 1:
            ((MediaRouteButton)target).b();
            return;
         case 2:
            ((RouteListDialog)target).g();
            return;
         case 4:
            ((RoutePickerDialog)target).f();
            return;
         case 5:
            ((MediaRouteControllerDialog)target).m();
            return;
         default:
      }
   }

   @Override
   public void i(PanelController route) {
      int kind = this.kind;
      KeyEvent.Callback util = this.target;
      switch (kind) {
         case 1:
            ((MediaRouteButton)util).b();
            return;
         case 2:
            ((RouteListDialog)util).dismiss();
            return;
         case 4:
            ((RoutePickerDialog)util).dismiss();
            return;
         case 5: {
            MediaRouteControllerDialog dialog = (MediaRouteControllerDialog)util;
            // j is replaced before n() and l() run, so both act on the route just passed in.
            dialog.j = route;
            dialog.n();
            dialog.l();
            return;
         }
         default:
      }
   }

   @Override
   public void j(RouterManager router, PanelController ch, int loadVideo, PanelController toast) {
      // Only kind 0 overrides j; other kinds keep RouterCallback's behavior, and l below works the
      // same way.
      switch (this.kind) {
         case 0:
            CastRouteDialog.fadeOutAndHide((CastRouteDialog)this.target);
            return;
         default:
            super.j(router, ch, loadVideo, toast);
      }
   }

   @Override
   public void k() {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      switch (kind) {
         case 1:
            ((MediaRouteButton)target).b();
            return;
         // The p(false) here pairs with p(true) in e for kind 3.
         case 3:
            ((androidx.mediarouter.app.d)target).p(false);
            return;
         case 5:
            ((MediaRouteControllerDialog)target).m();
            return;
         default:
      }
   }

   @Override
   public void l(RouterManager router, PanelController ch, int loadInterval) {
      switch (this.kind) {
         case 0:
            ((CastRouteDialog)this.target).updateRoutes();
            return;
         default:
            super.l(router, ch, loadInterval);
      }
   }

   @Override
   public void m(PanelController ch) {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      switch (kind) {
         case 3: {
            androidx.mediarouter.app.d dialog = (androidx.mediarouter.app.d)target;
            ProgressBar slider = (SeekBar)dialog.m0.get(ch);
            int progress = ch.p;
            int k0 = androidx.mediarouter.app.d.K0;
            // Routes without a SeekBar in m0 are skipped, and the bar of route dialog.Y is left as
            // it is; otherwise the bar shows the route's p.
            if (slider != null && dialog.Y != ch) {
               slider.setProgress(progress);
            }

            return;
         }
         case 5: {
            int o0 = MediaRouteControllerDialog.o0;
            MediaRouteControllerDialog dialog = (MediaRouteControllerDialog)target;
            // Items are keyed by the route's c, and route x is skipped. For a found item, a volume
            // of 0 calls b(true) and sets progress 0, while a volume of 35 calls b(false) and sets
            // 35.
            if (dialog.x != ch) {
               androidx.mediarouter.app.e item = (androidx.mediarouter.app.e)dialog.w.get(ch.c);
               if (item != null) {
                  int volume = item.a.p;
                  item.b(volume == 0);
                  item.c.setProgress(volume);
               }
            }

            return;
         }
         default:
      }
   }

   @Override
   public void n(RouterParams params) {
      int kind = this.kind;
      switch (kind) {
         case 1: {
            boolean fixedIcon;
            // A null params counts as false, and the drawable state is refreshed only when the
            // flag differs from button.f.
            if (params != null) {
               fixedIcon = params.f.getBoolean("androidx.mediarouter.media.MediaRouterParams.FIXED_CAST_ICON");
            } else {
               fixedIcon = false;
            }

            MediaRouteButton button = (MediaRouteButton)this.target;
            if (button.f != fixedIcon) {
               button.f = fixedIcon;
               button.refreshDrawableState();
            }

            return;
         }
         default:
      }
   }
}
