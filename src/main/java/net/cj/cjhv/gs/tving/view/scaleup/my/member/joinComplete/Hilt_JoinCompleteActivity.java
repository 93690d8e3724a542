package net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete;

import activitycomponent.ActivityComponentManager;
import activitycomponent.ViewModelExtrasHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import component.Casts;
import component.ComponentManager;
import component.ComponentManagerHolder;

import contextaware.OnContextAvailableListener;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import viewmodelfactory.ViewModelFactories;

/**
 * Base for JoinCompleteActivity that injects dependencies once a context exists and supplies its
 * view model factory.
 */
public abstract class Hilt_JoinCompleteActivity extends BaseScaleupActivity implements ComponentManagerHolder {
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering here ensures injection runs before the subclass's onCreate body uses injected
   * fields.
   */
  Hilt_JoinCompleteActivity() {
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

  private ViewModelExtrasHolder componentManager;

  private void initComponentManager() {
    if (getApplication() instanceof ComponentManager) {
      componentManager = getComponentManager().getExtrasHolder();
      if (componentManager.needsExtras()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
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

  /**
   * The flag keeps repeated context callbacks from injecting twice.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((JoinCompleteActivityInjector) generatedComponent()).injectJoinCompleteActivity(Casts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Extras are set only when the application is a component manager, so componentManager stays
    // null otherwise and onDestroy skips clearing.
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
