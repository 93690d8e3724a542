/*
 * Every subclass through this base gets layer index zero.
 */
package unnamed;

public abstract class LayerDefaultBase extends LayerBase {
    protected LayerDefaultBase() {
        super(0);
    }
}
