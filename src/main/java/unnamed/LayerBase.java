package unnamed;

/** A base that keeps the layer index its subclass passes (LayerDefaultBase passes 0). */
public abstract class LayerBase {
    public final int layer;

    protected LayerBase(int layer) {
        this.layer = layer;
    }
}
