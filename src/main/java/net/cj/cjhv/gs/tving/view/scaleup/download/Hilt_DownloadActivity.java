package net.cj.cjhv.gs.tving.view.scaleup.download;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

public abstract class Hilt_DownloadActivity extends BaseScaleupActivity
    implements n80.c_2 {
  // Generated Component holder state.
  private volatile l80.a_2 componentManager;
  // Synchronize creation of the component holder.
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_DownloadActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    // Injection is tied to the moment a context becomes available, which comes before onCreate, so
    // injected fields are set before subclass code uses them.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public final l80.a_2 getComponentManager() {
    // The volatile field lets this unlocked read see a manager published by another thread.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check runs under the lock so that two threads racing past the first
        // check create only one component manager.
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
  protected l80.a_2 createComponentManager() {
    return new l80.a_2(/* activity= */ this);
  }

  @Override
  public final Object p() {
    return getComponentManager().p();
  }

  protected void inject() {
    // The flag makes injection run once, even if the context-available callback and a subclass
    // both call inject().
    if (!injected) {
      injected = true;
      ((DownloadActivityEntryPoint) p()).injectActivity((DownloadActivity) n80.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  private l80.h_2 componentManagerHolder;
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k80.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The holder is null when the application check in injectIfNeeded failed.
    if (componentManagerHolder != null) {
      componentManagerHolder.a();
    }
  }

  private void injectIfNeeded() {
    // Only when the application implements n80.b_2 is a holder fetched; otherwise
    // componentManagerHolder stays null and onDestroy skips it.
    if (getApplication() instanceof n80.b_2) {
      componentManagerHolder = getComponentManager().b();
      if (componentManagerHolder.b()) {
        componentManagerHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }
}
