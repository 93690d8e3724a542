/*
 * Handles a connection result code. Code 0 sets v to 3, raises both flags c and d so the next
 * device and application updates are reported in full, and calls a() on every zzq in u. Any other
 * code sets v to 1, passes the code to b on each zzq, and then calls h() on the controller.
 */
package com.google.android.gms.cast;

import java.util.List;

public final class zzbm
  implements Runnable
{
  public final zzbq a;
  public final int b;

  public zzbm(zzbq listener, int statusCode)
  {
    this.a = listener;
    this.b = statusCode;
  }

  @Override
  public final void run()
  {
    zzbq listener = this.a;
    int statusCode = this.b;
    zzbr controller = listener.c;
    if (statusCode == 0)
    {
      controller.v = 3;
      controller.c = true;
      controller.d = true;
      synchronized (controller.u)
      {
        for (zzq deviceListener : (List<zzq>) controller.u) {
          deviceListener.a();
        }
      }
      return;
    }
    controller.v = 1;
    synchronized (controller.u)
    {
      for (zzq deviceListener : (List<zzq>) controller.u) {
        deviceListener.b(statusCode);
      }
    }
    listener.c.h();
  }
}
