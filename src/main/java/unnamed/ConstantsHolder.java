/*
 * One shared rendezvous Channel: its capacity is 0, so each send suspends until it is received.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final kotlinx.coroutines.channels.Channel ZERO = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
}
