/*
 * Connects OpenSourceActivity to Hilt dependency injection. The constructor registers a
 * context-available listener that injects members once, using the component from a lazily created,
 * lock-guarded ActivityComponentManager. When the application holds a generated component,
 * onCreate gives the saved state handle holder its view model creation extras, and onDestroy
 * clears that holder. View models are created through a Hilt-wrapped default factory.
 */
package net.cj.cjhv.gs.tving;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OpenSourceActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The field is volatile so that a thread skipping the lock in componentManager still sees a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injectActivity from injecting members more than once per instance.
   */
  private boolean injected = false;

  /**
   * Creates an instance of {@code Hilt_OpenSourceActivity}.
   */
  Hilt_OpenSourceActivity() {
    // Registered in the constructor so the listener is in place before ComponentActivity.onCreate
    // dispatches context availability.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock so that two threads which both saw null create only one
        // manager.
        if (componentManager == null) {
          componentManager = createActivityComponent();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  protected ActivityComponentManager createActivityComponent() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the members of this activity once.
   */
  protected void injectActivity() {
    if (!injected) {
      // Set before inject runs, so a repeated call, even one made during injection, returns
      // without injecting again.
      injected = true;
      ((OpenSourceActivityInjector) generatedComponent()).inject((OpenSourceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Wraps the default factory so that Hilt can provide view models.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and by then the context listener has already injected the
    // members.
    injectIfNeeded();
  }

  /**
   * Hands the view model creation extras to the saved state handle holder when it still needs them.
   */
  private void injectIfNeeded() {
    // If the application is not a GeneratedComponentManager, savedStateHandleHolder stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
