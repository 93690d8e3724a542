/*
 * Supplies GoogleInAppViewModel instances: create() returns one shared factory, and each get()
 * call builds a fresh view model through newInstance().
 */
package com.ralromex.inappbilling;

import unnamed.ExtendedMarker;

public final class GoogleInAppViewModel_Factory implements ExtendedMarker {
  public static GoogleInAppViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleInAppViewModel newInstance() {
    return new GoogleInAppViewModel();
  }

  @Override
  public GoogleInAppViewModel get() {
    return newInstance();
  }

  /**
   * The holder is initialized on first access, so the shared factory is built lazily and only
   * once.
   */
  public static final class InstanceHolder {
    static final GoogleInAppViewModel_Factory INSTANCE = new GoogleInAppViewModel_Factory();

    private InstanceHolder() {}
  }
}
