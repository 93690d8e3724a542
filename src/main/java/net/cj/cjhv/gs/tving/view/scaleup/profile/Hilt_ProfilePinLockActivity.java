/*
 * Sets up dependency injection for ProfilePinLockActivity. The constructor registers a listener
 * that injects the activity once a context is available. The component that does the injecting
 * comes from an ActivityComponentManager, which is created lazily and only once, even across
 * threads. The default ViewModel factory is wrapped so that ViewModels can also receive injected
 * dependencies.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

public abstract class Hilt_ProfilePinLockActivity extends BaseScaleupActivity implements GeneratedComponentManager {
  /**
   * volatile, so that the unlocked check in getComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes sure inject runs at most once, even if injectIfNeeded is called again.
   */
  private boolean injected = false;

  Hilt_ProfilePinLockActivity() {
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ProfilePinLockInjector) generatedComponent()).inject((ProfilePinLockActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, which it can still use.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
