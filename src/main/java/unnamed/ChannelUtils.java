package unnamed;

/** Provider object handed between the key and channel factories. */
public class ChannelUtils {
}
