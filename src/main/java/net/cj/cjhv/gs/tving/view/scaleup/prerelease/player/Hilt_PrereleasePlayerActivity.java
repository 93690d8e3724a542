/*
 * Sets up per-activity Dagger Hilt injection for the prerelease player screen. The constructor
 * registers a context-available listener, so inject runs as soon as the activity's context exists.
 * inject uses the component from a lazily created ActivityComponentManager. onCreate then attaches
 * the saved-state holder used for view models, and onDestroy clears it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.prerelease.player;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

public abstract class Hilt_PrereleasePlayerActivity extends BaseScaleupActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager generatedComponent;
  private final Object componentLock = new Object();
  private boolean injected = false;
  private SavedStateHandleHolder retainedComponent;

  Hilt_PrereleasePlayerActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * This does nothing unless the application is a GeneratedComponentManager. In that case
   * retainedComponent stays null and onDestroy skips the release.
   */
  private void initViewModelComponent() {
    // Leaves retainedComponent null when the application is not a GeneratedComponentManager, which
    // is why onDestroy checks for null.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
        return;
      }
      retainedComponent = componentManager().getSavedStateHandleHolder();
      if (retainedComponent.isInvalid()) {
        retainedComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }

  /**
   * Creates the manager at most once; the second null check inside the lock stops two threads from
   * both creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = createComponentManager();
        }
      }
    }
    return generatedComponent;
  }

  /**
   * Creates the {@link ActivityComponentManager} instance for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The injected flag turns repeated listener calls into no-ops, so fields are injected once per
    // instance.
    if (!injected) {
      injected = true;
      ((PrereleasePlayerComponent) generatedComponent()).injectActivity(((PrereleasePlayerActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so view models requested through the default provider come from
    // Hilt's activity-level factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }
}
