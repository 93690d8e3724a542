/*
 * Connects the customer center activity to dependency injection on top of AppCompatActivity. A
 * listener added in the constructor runs inject() once the activity has a context. inject()
 * obtains the component from a single ActivityComponentManager, casts it to
 * CustomerCenterEntryPoint and injects the activity, at most once per instance. After onCreate, a
 * SavedStateHandleHolder is taken from that manager if the application is a
 * GeneratedComponentManager and released in onDestroy; ViewModels are created through a factory
 * that wraps the default one.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_CustomerCenterActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  // Generated Component holder state.
  private volatile ActivityComponentManager componentManager;
  // Synchronize creation of the component holder.
  private final Object componentManagerLock = new Object();
  /**
   * Set on the first inject() call and never reset, so injection happens at most once for this
   * instance.
   */
  private boolean injected = false;

  Hilt_CustomerCenterActivity() {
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
   * Lazily created once: after creation the volatile field is read without locking, and the
   * re-check inside the lock keeps concurrent first calls from building two managers.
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
      injected = true;
      ((CustomerCenterEntryPoint) generatedComponent()).injectActivity((CustomerCenterActivity) UnsafeCasts.unsafeCast(this));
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
    // Wraps the superclass factory so ViewModels requested from this activity go through the
    // injection-aware activity factory.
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
    // The holder is set only when the application implements GeneratedComponentManager; otherwise onDestroy has
    // nothing to release.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManagerHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the activity's default ViewModel creation extras.
      if (componentManagerHolder.isInvalid()) {
        componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
