/*
 * Checkable3 gate that reports checked exactly when the held TrackController's current track state
 * is active. The session handle and probe config are stored but not read here.
 */
package unnamed;

public final class ChannelGate implements Checkable3 {

    public final TrackController trackRef;

    public SessionHandle sessionHandle;

    public final ProbeConfig probeConfig;

    public ChannelGate(SessionHandle sessionHandle, TrackController trackRef, ProbeConfig probeConfig) {
        this.sessionHandle = sessionHandle;
        this.trackRef = trackRef;
        this.probeConfig = probeConfig;
    }

    @Override // unnamed.Checkable3
    public final boolean isChecked() {
        return this.trackRef.getTrackState().isActive();
    }
}
