package unnamed;

/** A request to start an activity. */
public interface ActivityRequest {
}
