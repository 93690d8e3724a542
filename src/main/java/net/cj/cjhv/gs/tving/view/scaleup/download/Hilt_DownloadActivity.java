/*
 * Injects dependencies into the download activity and gives it an injection-aware ViewModel
 * factory. The constructor registers a context-available listener that calls inject(). inject()
 * asks the lazily built ActivityComponentManager for its component and passes the activity to
 * DownloadActivityEntryPoint.injectActivity once. onCreate then fetches a SavedStateHandleHolder
 * when the application itself is a GeneratedComponentManager, and onDestroy clears that holder, so
 * the holder lasts from creation to destruction of the activity.
 */
package net.cj.cjhv.gs.tving.view.scaleup.download;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

public abstract class Hilt_DownloadActivity extends BaseScaleupActivity
    implements GeneratedComponentManagerHolder {
  // Generated Component holder state.
  private volatile ActivityComponentManager componentManager;
  // Synchronize creation of the component holder.
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject(): once true, later context-available callbacks or direct calls do nothing.
   */
  private boolean injected = false;

  Hilt_DownloadActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager is built, and the
   * second null check under the lock stops two threads from each creating a manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses can override to create custom instances.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(/* activity= */ this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call reached again during injection does not inject
      // a second time.
      injected = true;
      ((DownloadActivityEntryPoint) generatedComponent()).injectActivity((DownloadActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  private SavedStateHandleHolder componentManagerHolder;
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (componentManagerHolder != null) {
      componentManagerHolder.clear();
    }
  }

  private void injectIfNeeded() {
    // Only when the application implements GeneratedComponentManager is a holder fetched; otherwise
    // componentManagerHolder stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManagerHolder = getComponentManager().getSavedStateHandleHolder();
      // Creation extras are passed only when the holder reports itself invalid; a valid holder
      // keeps what it already has.
      if (componentManagerHolder.isInvalid()) {
        componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
