package com.lantalia.media;

import i.n.i.t.v.i.n.g.BuildInfo;

/** Registers this library's build with the engine once per process. */
public final class SdkInitializer {
  private static boolean initialized;

  private SdkInitializer() { }

  public static synchronized void ensureInitialized() {
    if (!initialized) {
      BuildInfo.set("2.14.0", "2024-05-21T16:12", "e6af9065");
      BuildInfo.report();
      initialized = true;
    }
  }
}
