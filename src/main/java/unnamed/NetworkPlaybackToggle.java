/*
 * Value event carrying one checked flag; two instances are equal exactly when their flags match,
 * the hash depends on the flag alone, and toString names the event along with that flag.
 */
package unnamed;

public final class NetworkPlaybackToggle implements CallbackMarker {
    public final boolean isChecked;

    public NetworkPlaybackToggle(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof NetworkPlaybackToggle) && this.isChecked == ((NetworkPlaybackToggle) other).isChecked;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("ToggleNetworkPlayback(isChecked=", ")", this.isChecked);
    }
}
