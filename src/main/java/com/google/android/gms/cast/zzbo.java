/*
 * Passes the stored code directly to b on the controller's Cast.Listener t, with no change to
 * controller state.
 */
package com.google.android.gms.cast;

public final class zzbo
  implements Runnable
{
  public final zzbq a;
  public final int b;

  public zzbo(zzbq listener, int code)
  {
    this.a = listener;
    this.b = code;
  }

  @Override
  public final void run()
  {
    this.a.c.t.b(this.b);
  }
}
