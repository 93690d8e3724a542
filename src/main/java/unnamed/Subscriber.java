package unnamed;

/** Something that subscribes to messages. */
public interface Subscriber {
}
