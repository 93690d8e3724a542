package unnamed;

/** Base of the content kinds (movie, ...). */
public abstract class ChannelFactory {
}
