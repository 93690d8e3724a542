/*
 * Applies every wrapped ActionSource to the same target in array order; an empty array leaves the
 * target untouched.
 */
package unnamed;

public final class CompositeTransformer implements ActionSource {
    public final ActionSource[] transformers;

    public CompositeTransformer(ActionSource[] transformers) {
        this.transformers = transformers;
    }

    @Override
    public final void apply(TransformTarget target) {
        for (ActionSource transformer : transformers) {
            transformer.apply(target);
        }
    }
}
