package unnamed;

/** An event delivered to one listener (see VolumeChangeEvent). */
public interface ListenerEvent {
    void invoke(Object listener);
}
