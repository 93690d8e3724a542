/*
 * Mutable builder for offload support flags; build checks the flags against each other and then
 * passes the builder to OffloadSupport.
 */
package unnamed;

public final class OffloadPreferencesBuilder {
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean speedChangeSupported;
    public int mode;

    public OffloadPreferencesBuilder() {
        this.mode = 0;
    }

    public OffloadSupport build() {
        // Gapless or speed-change support without format support is rejected through
        // throwIllegalState; the null return is reached only if that call returns.
        if (!this.formatSupported && (this.gaplessSupported || this.speedChangeSupported)) {
            CoroutineErrors.throwIllegalState("Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
            return null;
        }
        OffloadSupport result = new OffloadSupport(this);
        return result;
    }

    public OffloadPreferencesBuilder(int marker) {
        super();
    }
}
