/*
 * Hilt base class that injects JoinCompleteActivity. The constructor registers a context-available
 * listener, and ComponentActivity fires it at the start of onCreate, so fields are injected before
 * the subclass body runs. The ActivityComponentManager is created lazily and is used by both
 * generatedComponent and onCreate's holder setup. onDestroy clears the SavedStateHandleHolder, and
 * the default ViewModel factory is wrapped to supply Hilt view models.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_JoinCompleteActivity extends BaseScaleupActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_JoinCompleteActivity() {
    // No Context exists yet in the constructor, so injection is deferred to the listener.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  private SavedStateHandleHolder componentManager;

  private void initComponentManager() {
    // If the application is not a Hilt GeneratedComponentManager, componentManager stays null, and
    // onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = componentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking takes the lock only on first creation, and the volatile field lets
    // other threads see a fully built manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The flag makes injection run once even if context-available callbacks repeat.
    if (!injected) {
      injected = true;
      ((JoinCompleteActivityInjector) generatedComponent()).injectJoinCompleteActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the component; any other type falls back to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is cleared after the superclass has finished its own destruction.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
