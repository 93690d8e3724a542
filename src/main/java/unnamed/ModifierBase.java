package unnamed;

/** A named modifier; isPublicApi tells whether it is visible outside its owner. */
public abstract class ModifierBase {
    public final String name;
    public final boolean isPublicApi;

    public ModifierBase(String name, boolean isPublicApi) {
        this.name = name;
        this.isPublicApi = isPublicApi;
    }

    @Override
    public String toString() {
        return name;
    }
}
