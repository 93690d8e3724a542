/*
 * A Transformer that returns the very value it was given, unchanged.
 */
package unnamed;

public final class IdentityTransformer implements Transformer {
  @Override
  public final TransformValue transform(TransformValue value) {
      return value;
  }
}
