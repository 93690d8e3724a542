/*
 * Exposes the shared GlobalLifecycle.lifecycle as a LifecycleOwner, returning that same Lifecycle
 * on every call.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
public final class GlobalLifecycleOwner implements LifecycleOwner {

  @Override
  public final Lifecycle getLifecycle() {
    return GlobalLifecycle.lifecycle;
  }
}
