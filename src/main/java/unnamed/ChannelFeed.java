/*
 * Mutable holder that pairs a feed title with its raw list of channels.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelFeed {
    public ArrayList channels;
    public String title;
}
