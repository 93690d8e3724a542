/*
 * Produces an object from a ChannelUtils argument through its single provide method.
 */
package unnamed;

public interface ViewModelProvider {
   Object provide(ChannelUtils channelUtils);
}
