/*
 * An abstract analytics event holding a name and an enabled flag, with a band type that the
 * constructor fixes to BandType.BAND for every subclass.
 */
package unnamed;

public abstract class BandDescriptor extends AnalyticsEvent {
    public final String name;
    public final BandType bandType;
    public final boolean enabled;

    public BandDescriptor(LayoutOwner component, String name, boolean enabled) {
        super(component, 8);
        this.name = name;
        this.bandType = BandType.BAND;
        this.enabled = enabled;
    }
}
