/*
 * Base activity that wires Hilt into MultiPlayerActivity. It lazily creates one
 * ActivityComponentManager, routes ViewModel creation through Hilt's default factories, calls
 * ensureInjected after super.onCreate, and releases the manager in onDestroy.
 */
package com.ralromex.player;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MultiPlayerActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MultiPlayerActivity() {
    // The listener runs when ComponentActivity.onCreate dispatches context availability, before
    // ensureInjected below. The cast requires every instance to be a MultiPlayerActivity.
    addOnContextAvailableListener(new ActivityMemberInjector((MultiPlayerActivity) this, 7));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field builds the manager at most once under
    // concurrent calls.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ActivityComponentManager(this);
        }
      }
    }
    return component;
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      componentManager().ensureInjected();
  }

  /**
   * Release follows super.onDestroy. The field keeps the released manager, so later
   * componentManager() calls return that same object.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().release();
  }
}
