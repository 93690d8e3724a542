/*
 * Listens to a view's attach state and does one of several jobs chosen by kind. For kind 0 it
 * holds the activity only through a WeakReference, so the listener does not keep it alive. On
 * attach it passes the activity's window token to the owner when one can be found. For other
 * kinds, the two-argument constructor supplies an owner and payload whose types must match the
 * casts that kind applies.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

// kind 0 hands the activity's window token to its owner, kind 1 adds a child view,
// any other kind disposes the payload when the owner view is detached
public final class WindowTokenListener implements View.OnAttachStateChangeListener {

  public final int kind;
  public final Object owner, payload;

  public WindowTokenListener(WindowTokenOwner owner, Activity activity) {
    this.kind = 0;
    this.owner = owner;
    this.payload = new WeakReference<>(activity);
  }

  private final void handleAttach(View view) {

  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    switch (this.kind) {
      case 0:
      view.getClass();
      // Removing itself first makes the token hand-off happen at most once per registration.
      view.removeOnAttachStateChangeListener(this);
      Activity activity = (Activity) ((WeakReference) payload).get();
      IBinder token = null;
      Window window = null;
      WindowManager.LayoutParams attrs = null;
      // Each link may be null, so the token stays null unless the activity, its window and the
      // window attributes are all present.
      if ((activity != null && (window = activity.getWindow()) != null)
          && (attrs = window.getAttributes()) != null) {
          token = attrs.token;
      }

      if (activity != null && token != null) {
        WindowTokenOwner c = (WindowTokenOwner) owner;
        c.attachWindow(token, activity);
      }

      return;
      case 1:
      ((ViewGroup) owner).addView((ChildView) payload, 0);
      view.removeOnAttachStateChangeListener(this);
      return;
    }
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    switch (this.kind) {
      case 0:
      view.getClass();
      break;
      case 1:
      ((ViewGroup) owner).addView((ChildView) payload, 0);
      view.removeOnAttachStateChangeListener(this);
      break;
      default:
      ((View) owner).removeOnAttachStateChangeListener(this);
      ((ViewDisposable) payload).dispose();
      break;
    }
  }

  /**
   * The owner must be a ViewGroup for kind 1 and a View for other kinds other than 0, and the
   * payload must be a ChildView or a ViewDisposable to match.
   */
  public WindowTokenListener(View viewGroup, int i, Object obj) {
    this.kind = i;
    this.owner = viewGroup;
    this.payload = obj;
  }
}
