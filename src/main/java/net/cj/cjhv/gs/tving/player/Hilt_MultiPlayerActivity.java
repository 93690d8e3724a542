package net.cj.cjhv.gs.tving.player;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the injected multi player; injection runs from the context-available callback, before
 * the subclass's onCreate body.
 */
public abstract class Hilt_MultiPlayerActivity
    extends AppCompatActivity
    implements n80.c_2 {

  private volatile l80.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private l80.h_2 savedStateHandleHolder;

  Hilt_MultiPlayerActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
        @Override
        public void a(Context context) {
          inject();
        }
    });
  }

  // Hands the default creation extras to the saved-state holder when it asks for them.
  private void setupSavedStateHandle() {
    if (getApplication() instanceof n80.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates the component manager of this activity.
   */
  public final l80.a_2 getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps two threads from creating two.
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
   * Creates the component manager of this activity.
   */
  protected l80.a_2 createComponentManager() {
    return new l80.a_2(this);
  }

  /** Returns the generated component used by this activity. */
  @Override
  public final Object p() {
    return getComponentManager().p();
  }

  // Injects this activity once, when its context first becomes available.
  protected void inject() {
    // The flag makes a second context-available callback a no-op, so fields are injected at most
    // once per instance.
    if (!injected) {
      injected = true;
      ((MultiPlayerActivityInjector) p()).injectMultiPlayerActivity((MultiPlayerActivity) n80.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k80.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the holder is taken only once the activity is created.
    setupSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null when the application is not an n80.b_2, since setup was skipped then.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
