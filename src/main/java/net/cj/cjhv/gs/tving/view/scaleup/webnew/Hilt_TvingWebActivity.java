package net.cj.cjhv.gs.tving.view.scaleup.webnew;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import l80.h_2;

public abstract class Hilt_TvingWebActivity extends AppCompatActivity
    implements n80.c_2 {
  // Lazily created in #getComponentManager.
  private volatile l80.a_2 componentManager;

  // This is initialized in initViewModel() below.
  private h_2 viewModelHolder;

  // Guards the lazy creation of componentManager.
  private final Object componentLock = new Object();

  /**
   * Guards inject() so the listener firing more than once injects only once.
   */
  private boolean injected = false;

  /** Constructs an Hilt_TvingWebActivity without any arguments. */
  Hilt_TvingWebActivity() {
    super();
    initContextListener();
  }

  private void initContextListener() {
    // Injection runs when the context becomes available, which happens before onCreate, so
    // injected fields are set before subclass code runs.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initViewModel() {
    // The view model holder is only set up when the application is the expected component host;
    // otherwise it stays null and onDestroy skips its cleanup.
    if (getApplication() instanceof n80.b_2) {
      this.viewModelHolder = getComponentManager().b();
      // Creation extras are supplied only when the holder reports it needs them.
      if (this.viewModelHolder.b()) {
        this.viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
    * Returns the component manager, creating it on first use.
    */
  public final l80.a_2 getComponentManager() {
    // Double-checked locking; the volatile field makes the created manager visible to other
    // threads once assigned.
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
  protected l80.a_2 createComponentManager() {
    return new l80.a_2(this);
  }

  @Override
  public final Object p() {
    return getComponentManager().p();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k80.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) p()).inject((TvingWebActivity) n80.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The superclass must finish creating the activity before the view model holder reads its
    // default creation extras.
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  protected void onDestroy() {
    // The holder is released after the superclass teardown.
    super.onDestroy();
    if (this.viewModelHolder != null) {
        this.viewModelHolder.a();
    }
  }
}
