/*
 * Singleton factory for the key module's value: provide() forwards to KeyModule.provide(), and
 * get() returns that result, which is always true.
 */
package com.ralromex.inappbilling;

import unnamed.ExtendedMarker;

public final class GoogleInAppViewModel_HiltModules_KeyModule_ProvideFactory implements ExtendedMarker {
  public static GoogleInAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoogleInAppViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed to fit the Boolean return type.
    return provide();
  }

  public static final class InstanceHolder {
    static final GoogleInAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleInAppViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
