/*
 * Message filter that keeps the channels reporting active, but only while the DAO session's active
 * flag is set. It upserts them through ChannelDaoImpl and returns upsertAll2's boolean result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FilterPredicate implements MessageFilter {
    public final int variant;
    public final ArrayList channels;
    public final ChannelDao channelDao;

    public FilterPredicate(ArrayList list, ChannelDao channelDao, int variant) {
        this.variant = variant;
        this.channels = list;
        this.channelDao = channelDao;
    }

    @Override
    public final Object filterItems(MessageDao messageDao) {
        // The argument must be a ChannelDaoImpl; any other MessageDao type fails this cast with
        // ClassCastException.
        ChannelDaoImpl channelDaoImpl = (ChannelDaoImpl) messageDao;
        boolean upserted;
        // Both branches apply the same filter, so the variant does not change the result.
        switch (this.variant) {
            case 0: {
                ArrayList activeChannels = new ArrayList();
                for (Object channel : this.channels) {
                    // The session flag is read for each channel; if it is false, every channel is
                    // dropped and an empty list is upserted.
                    if (((BaseChannel) channel).isActive() && ((AtomicBoolean) this.channelDao.session.active).get()) {
                        activeChannels.add(channel);
                    }
                }
                upserted = channelDaoImpl.upsertAll2(activeChannels);
                break;
            }
            default: {
                ArrayList activeChannels = new ArrayList();
                for (Object channel : this.channels) {
                    if (((BaseChannel) channel).isActive() && ((AtomicBoolean) this.channelDao.session.active).get()) {
                        activeChannels.add(channel);
                    }
                }
                upserted = channelDaoImpl.upsertAll2(activeChannels);
                break;
            }
        }
        return upserted;
    }
}
