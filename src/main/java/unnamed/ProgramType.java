package unnamed;

/** A keyed type whose subclasses carry a fixed string value. */
public abstract class ProgramType {
    public final String value;

    public ProgramType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
