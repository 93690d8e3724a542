package unnamed;

/**
 * The probe a {@link ChannelGate} registers with its {@link TrackController}: the key under which the
 * controller keeps the gate's active event bus (see {@link TrackController#activeEvents}).
 */
public class ProbeConfig {
}
