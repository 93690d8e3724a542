/*
 * Lets a single Function0 class stand for many one-argument callbacks. It keeps one argument and
 * an index. When called, invoke picks a static helper by that index, casts the stored argument to
 * the type the helper takes, and returns the helper's result.
 */
package unnamed;

import com.braze.enums.CardKey;
import com.braze.enums.DeviceKey;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ArgumentDispatcher implements Function0<Object> {
  public final Object argument;
  /**
   * Indexes 0 to 17 each select their own helper. Any other value, negative or larger, falls
   * through to the default branch.
   */
  public final int index;

  public ArgumentDispatcher(Object argument, int index) {
    this.index = index;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    // A mismatch between index and argument type is caught only here, as a ClassCastException when
    // invoke runs, not at construction.
    switch (this.index) {
      case 0:
        return com.braze.triggers.actions.f.a((com.braze.triggers.actions.f) this.argument);
      case 1:
        return com.braze.triggers.managers.f.e((com.braze.triggers.actions.h) this.argument);
      case 2:
        return com.braze.dispatch.g.a((com.braze.storage.z2) this.argument);
      case 3:
        return com.braze.models.outgoing.g.a((DeviceKey) this.argument);
      case 4:
        return com.braze.managers.g0.a((com.braze.events.internal.h) this.argument);
      case 5:
        return com.braze.managers.g0.b((com.braze.models.dust.g) this.argument);
      case 6:
        return com.braze.managers.g0.a((com.braze.models.dust.f) this.argument);
      case 7:
        return com.braze.managers.h1.a((com.braze.managers.d1) this.argument);
      case 8:
        return com.braze.managers.h1.a((com.braze.events.internal.t) this.argument);
      case 9:
        return com.braze.requests.i.a((com.braze.requests.o) this.argument);
      case 10:
        return com.braze.storage.i3.a((com.braze.storage.i3) this.argument);
      case 11:
        return com.braze.managers.j.a((com.braze.managers.j) this.argument);
      case 12:
        return com.braze.managers.l0.a((Task) this.argument);
      case 13:
        // Case 13 is the only one that passes an extra fixed value, Boolean.TRUE, ahead of the
        // stored argument.
        return com.braze.storage.p.a(Boolean.TRUE, (CardKey) this.argument);
      case 14:
        return com.braze.storage.t0.a((com.braze.storage.t0) this.argument);
      case 15:
        return com.braze.storage.t1.a((Map.Entry) this.argument);
      case 16:
        return com.braze.storage.u3.a((com.braze.storage.u3) this.argument);
      case 17:
        return com.braze.managers.v0.a((com.braze.models.push.a) this.argument);
      // Any index outside 0 to 17 lands here, so the argument must then be of the type this helper
      // takes.
      default:
        return com.braze.storage.w0.a((com.braze.storage.w0) this.argument);
    }
  }
}
