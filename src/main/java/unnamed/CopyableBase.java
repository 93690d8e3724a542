package unnamed;

/** A settings object that can be made empty or as a copy of another; it carries no fields. */
public abstract class CopyableBase {
    public CopyableBase() {
    }

    public CopyableBase(CopyableBase source) {
    }
}
