package unnamed;

/** The protocol that a cached response was received over. */
public interface ProtocolInfo {
}
