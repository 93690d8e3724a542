/*
 * Base command type whose constructor always passes Codec.DEFAULT and 8 to CommandBase.
 */
package unnamed;

public abstract class AbstractVersionedCodec extends CommandBase {
    public AbstractVersionedCodec() {
        super(Codec.DEFAULT, 8);
    }
}
