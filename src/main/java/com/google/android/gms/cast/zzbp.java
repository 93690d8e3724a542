/*
 * Sets the controller's v to 4 and passes the reason to c on every zzq in u, holding the lock of u
 * while the list is walked.
 */
package com.google.android.gms.cast;

import java.util.List;

public final class zzbp
  implements Runnable
{
  public final zzbq a;
  public final int b;

  public zzbp(zzbq listener, int reason)
  {
    this.a = listener;
    this.b = reason;
  }

  @Override
  public final void run()
  {
    zzbr controller = this.a.c;
    controller.v = 4;
    int reason = this.b;
    synchronized (controller.u)
    {
      for (zzq deviceListener : (List<zzq>) controller.u) {
        deviceListener.c(reason);
      }
    }
  }
}
