/*
 * Abstract lifecycle hooks whose start and stop callbacks do nothing, so subclasses override only
 * what they use.
 */
package unnamed;

public abstract class EmptyCallbacks2 implements LifecycleHooks {

  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

}
