package unnamed;

/**
 * Fixes the base layer argument at 0.
 */
public abstract class DefaultBase extends LayerBase {
    protected DefaultBase() {
        super(0);
    }
}
