/*
 * Routes an incoming message to the callback registered for its namespace in the controller's map
 * s, calling it with the controller's q, the namespace and the message. Only the lookup runs under
 * the map's lock, so the callback itself runs unlocked. When no callback is registered for the
 * namespace, the message is only logged and dropped.
 */
package com.google.android.gms.cast;

import java.util.HashMap;

public final class zzbn
  implements Runnable
{
  public final zzbq a;
  public final String b;
  public final String c;

  public zzbn(zzbq listener, String namespace, String message)
  {
    this.a = listener;
    this.b = namespace;
    this.c = message;
  }

  @Override
  public final void run()
  {
    zzbq listener = this.a;
    HashMap namespaceCallbacks = listener.c.s;
    String namespace = this.b;
    Cast.MessageReceivedCallback messageReceivedCallback;
    synchronized (namespaceCallbacks)
    {
      messageReceivedCallback = (Cast.MessageReceivedCallback)namespaceCallbacks.get(namespace);
    }
    if (messageReceivedCallback != null)
    {
      String message = this.c;
      messageReceivedCallback.a(listener.c.q, namespace, message);
      return;
    }
    zzbr.w.b("Discarded message for unknown namespace '%s'", namespace);
  }
}
