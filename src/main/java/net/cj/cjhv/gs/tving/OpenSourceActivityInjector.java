package net.cj.cjhv.gs.tving;

/** The activity component's member injector for OpenSourceActivity (Hilt's generated injector, written by hand). */
public interface OpenSourceActivityInjector {
  void inject(OpenSourceActivity activity);
}
