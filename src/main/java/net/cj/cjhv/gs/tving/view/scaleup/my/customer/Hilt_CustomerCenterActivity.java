package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_CustomerCenterActivity extends AppCompatActivity
    implements n80.c_2 {
  // Generated Component holder state.
  private volatile l80.a_2 componentManager;
  // Synchronize creation of the component holder.
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_CustomerCenterActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    // Injection is hooked to context availability so it happens before onCreate runs.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public final l80.a_2 getComponentManager() {
    if (componentManager == null) {
      // The check is repeated under the lock so concurrent callers create only one component
      // manager.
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
  protected l80.a_2 createComponentManager() {
    return new l80.a_2(/* activity= */ this);
  }

  @Override
  public final Object p() {
    return getComponentManager().p();
  }

  protected void inject() {
    // The flag keeps injection to a single run no matter how many times inject() is called.
    if (!injected) {
      injected = true;
      ((CustomerCenterEntryPoint) p()).injectActivity((CustomerCenterActivity) n80.e_2.a(this));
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

    if (componentManagerHolder != null) {
      componentManagerHolder.a();
    }
  }

  private void injectIfNeeded() {
    // The holder is set only when the application implements n80.b_2; otherwise onDestroy has
    // nothing to release.
    if (getApplication() instanceof n80.b_2) {
      componentManagerHolder = getComponentManager().b();
      if (componentManagerHolder.b()) {
        componentManagerHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }
}
