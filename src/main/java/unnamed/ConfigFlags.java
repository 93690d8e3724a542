/*
 * Immutable flag set whose constructor always fixes the value at zero and both flags to false.
 */
package unnamed;

public final class ConfigFlags {
    public final int value;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ConfigFlags() {
        this.value = 0;
        this.primaryFlag = false;
        this.secondaryFlag = false;
    }
}
