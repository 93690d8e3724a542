/*
 * BindingTarget that only holds the DurationValue it was built with.
 */
package unnamed;

public final class WrapperBinding implements BindingTarget {
  public final DurationValue source;

  public WrapperBinding(DurationValue source) {
    super();
    this.source = source;
  }
}
