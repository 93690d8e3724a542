package com.lantalia.media;

/** Registers an app AnalyticsListener with the engine; matched back by identity on removal. */
public final class AnalyticsListenerWrapper {
  final AnalyticsListener listener;

  AnalyticsListenerWrapper(AnalyticsListener listener) {
    this.listener = listener;
  }
}
