/*
 * Resets the controller when an error code arrives. The stored n, o, j, k, l, m and p are cleared,
 * v becomes 1, the value zzbf turns away as not active, and every zzq in u receives d with the
 * code. The controller then runs h() and unregisters, passing 8415, the listener key it gets back
 * from registerListener for its holder a.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class zzbl
  implements Runnable
{
  public final zzbq a;
  public final int b;

  public zzbl(zzbq listener, int errorCode)
  {
    this.a = listener;
    this.b = errorCode;
  }

  @Override
  public final void run()
  {
    zzbq listener = this.a;
    zzbr controller = listener.c;
    controller.n = -1;
    controller.o = -1;
    controller.j = null;
    controller.k = null;
    controller.l = 0.0D;
    controller.l();
    controller.m = false;
    controller.p = null;
    controller.v = 1;
    int errorCode = this.b;
    synchronized (controller.u)
    {
      // The loop runs while holding the monitor of u, so other code that also locks u cannot
      // change the list during these calls.
      for (zzq deviceListener : (List<zzq>) controller.u) {
        deviceListener.d(errorCode);
      }
    }
    zzbr owner = listener.c;
    owner.h();
    ListenerHolder.ListenerKey listenerKey = owner.registerListener(owner.a, "castDeviceControllerListenerKey").c;
    Preconditions.i(listenerKey, "Key must not be null");
    owner.doUnregisterEventListener(listenerKey, 8415);
  }
}
