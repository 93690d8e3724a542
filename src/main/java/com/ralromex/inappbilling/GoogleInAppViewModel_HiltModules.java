/*
 * Holds Hilt modules for GoogleInAppViewModel: an abstract binding that exposes it as a ViewModel,
 * and a key module whose provide() always returns true.
 */
package com.ralromex.inappbilling;

import androidx.lifecycle.ViewModel;

public final class GoogleInAppViewModel_HiltModules {
  private GoogleInAppViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(GoogleInAppViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
