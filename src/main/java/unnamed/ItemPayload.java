package unnamed;

/** The payload of an ItemValue. */
public interface ItemPayload {
}
