/*
 * Applies one device status snapshot zzac to the controller and reports what changed to the
 * Cast.Listener t. It compares metadata, volume, mute, active input and standby state with the
 * values stored on the controller and stores the new ones. The listener is called for each group
 * that changed, or for every group while c is true. c is cleared at the end, so that forced round
 * happens once each time c is set.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.Logger;

public final class zzbj
  implements Runnable
{
  public final zzbq a;
  public final com.google.android.gms.cast.internal.zzac b;

  public zzbj(zzbq listener, com.google.android.gms.cast.internal.zzac status)
  {
    this.a = listener;
    this.b = status;
  }

  @Override
  public final void run()
  {
    zzbr controller = this.a.c;
    Logger logger = zzbr.w;
    com.google.android.gms.cast.internal.zzac status = this.b;
    ApplicationMetadata metadata = status.d;
    zzat deviceStatusState = status.f;
    ApplicationMetadata currentMetadata = controller.j;
    Cast.Listener castListener = controller.t;
    // The metadata update does not look at c, so it reports only cases where CastUtils.d returns
    // false for the new and stored values.
    if (!CastUtils.d(metadata, currentMetadata))
    {
      controller.j = metadata;
      castListener.c(metadata);
    }
    double volume = status.a;
    boolean volumeIsNaN = Double.isNaN(volume);
    // Starts true and is cleared only in the else branch below, so it ends true exactly when the
    // standby value differs from o.
    boolean standbyChanged = true;
    boolean volumeChanged;
    // A NaN volume is ignored and leaves l as it was. Otherwise a gap over 1e-07 counts as a
    // change: 0.5 against a stored 0.50000001 is no change, but 0.5 against 0.6 is.
    if (!volumeIsNaN && Math.abs(volume - controller.l) > 1e-07)
    {
      controller.l = volume;
      volumeChanged = true;
    }
    else
    {
      volumeChanged = false;
    }
    boolean mute = status.b;
    if (mute != controller.m)
    {
      controller.m = mute;
      // A mute change alone also sets volumeChanged, so the single listener call g covers both
      // volume and mute.
      volumeChanged = true;
    }
    Logger statusLogger = zzbr.w;
    statusLogger.b("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeChanged, controller.c);
    if (castListener != null && (volumeChanged || controller.c)) {
      castListener.g();
    }
    Double.isNaN(status.g);
    int activeInput = status.c;
    boolean activeInputChanged;
    if (activeInput != controller.n)
    {
      controller.n = activeInput;
      activeInputChanged = true;
    }
    else
    {
      activeInputChanged = false;
    }
    statusLogger.b("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputChanged, controller.c);
    if (castListener != null && (activeInputChanged || controller.c)) {
      castListener.a(controller.n);
    }
    int standbyState = status.e;
    if (standbyState != controller.o) {
      controller.o = standbyState;
    } else {
      standbyChanged = false;
    }
    statusLogger.b("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyChanged, controller.c);
    if (castListener != null && (standbyChanged || controller.c)) {
      castListener.f(controller.o);
    }
    // p is replaced without any listener call.
    if (!CastUtils.d(controller.p, deviceStatusState)) {
      controller.p = deviceStatusState;
    }
    // Cleared last, so every group above saw the same value of c during this run.
    controller.c = false;
  }
}
