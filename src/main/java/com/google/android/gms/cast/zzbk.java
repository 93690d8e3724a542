/*
 * Applies an application status string to the controller. When CastUtils.d returns false for it
 * and k, k takes the new value. A non-null listener t gets d() when the status changed or while
 * the controller's flag d is true. The flag is then cleared, so only the first update after it is
 * set is reported without a change.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.Logger;

public final class zzbk
  implements Runnable
{
  public final zzbq a;
  public final com.google.android.gms.cast.internal.zza b;

  public zzbk(zzbq listener, com.google.android.gms.cast.internal.zza status)
  {
    this.a = listener;
    this.b = status;
  }

  @Override
  public final void run()
  {
    zzbr controller = this.a.c;
    Logger logger = zzbr.w;
    String applicationStatus = this.b.a;
    boolean hasChanged;
    if (!CastUtils.d(applicationStatus, controller.k))
    {
      controller.k = applicationStatus;
      hasChanged = true;
    }
    else
    {
      hasChanged = false;
    }
    zzbr.w.b("hasChanged=%b, mFirstApplicationStatusUpdate=%b", hasChanged, controller.d);
    Cast.Listener castListener = controller.t;
    if ((castListener != null) && ((hasChanged) || (controller.d))) {
      castListener.d();
    }
    controller.d = false;
  }
}
