package unnamed;

/** A named size mode; ordinal is its index. */
public abstract class SizeModeBase {
    public final String name;
    public final int ordinal;

    public SizeModeBase(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
