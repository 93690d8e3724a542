package unnamed;

/**
 * Creates a source context and transforms a given context for an alignment.
 */
public interface ImageAsset {
    public abstract CombinableContext createSource();
    public abstract CombinableContext transform(CombinableContext context, Alignment2 alignment);
}
