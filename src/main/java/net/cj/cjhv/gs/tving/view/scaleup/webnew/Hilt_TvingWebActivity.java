/*
 * Performs Hilt injection for TvingWebActivity and connects its view models to the activity
 * component. The constructor registers a context listener so inject() runs once a context exists.
 * inject() then reaches the component through a lazily created ActivityComponentManager. onCreate
 * then takes the SavedStateHandleHolder from that manager, and onDestroy clears it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.webnew;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


public abstract class Hilt_TvingWebActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  // Lazily created in #getComponentManager.
  private volatile ActivityComponentManager componentManager;

  // This is initialized in initViewModel() below.
  private SavedStateHandleHolder viewModelHolder;

  // Guards the lazy creation of componentManager.
  private final Object componentLock = new Object();

  /**
   * Keeps inject() to a single run even if it is called again, for example by a subclass override.
   */
  private boolean injected = false;

  /** Constructs an Hilt_TvingWebActivity without any arguments. */
  Hilt_TvingWebActivity() {
    super();
    initContextListener();
  }

  private void initContextListener() {
    // Registered in the constructor so the listener is in place before the activity receives any
    // context.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initViewModel() {
    // When the application is not a GeneratedComponentManager, viewModelHolder stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.viewModelHolder = getComponentManager().getSavedStateHandleHolder();
      // Supplies the default creation extras only when the holder is not already valid.
      if (this.viewModelHolder.isInvalid()) {
        this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
    * Returns the component manager, creating it on first use.
    */
  public final ActivityComponentManager getComponentManager() {
    // This is double-checked locking: volatile makes a finished manager visible to other threads,
    // and the second check inside the lock stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
    * Subclasses can override this to supply a different component manager.
    */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the component manager.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed to Hilt's activity factory as the fallback
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).inject((TvingWebActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once the activity has its context and the listener above has
    // fired.
    initViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where initViewModel never set the holder.
    if (this.viewModelHolder != null) {
        this.viewModelHolder.clear();
    }
  }
}
