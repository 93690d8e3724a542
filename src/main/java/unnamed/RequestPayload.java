package unnamed;

/** What an OwnedRequest asks for. */
public interface RequestPayload {
}
