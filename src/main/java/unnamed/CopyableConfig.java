/*
 * Concrete CopyableBase with an empty constructor and a copy constructor that takes another
 * instance.
 */
package unnamed;

public final class CopyableConfig extends CopyableBase {
    public CopyableConfig() {
    }

    public CopyableConfig(CopyableBase source) {
        super(source);
    }
}
