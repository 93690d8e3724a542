/*
 * Immutable holder of one ChannelUtils provider, set at construction.
 */
package unnamed;

public final class ProviderHolder {
    public final ChannelUtils provider;

    public ProviderHolder(ChannelUtils multiRarChannelProvider) {
        this.provider = multiRarChannelProvider;
    }
}
