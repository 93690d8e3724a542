/*
 * Stores the view model's fully qualified class name as the key module's lazy map key.
 */
package com.ralromex.inappbilling;

public final class GoogleInAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GoogleInAppViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralromex.inappbilling.GoogleInAppViewModel";
}
