/*
 * Keeps one in-memory BaseChannel per channel URL in a ConcurrentHashMap and merges newer data
 * into that instance instead of replacing it. Reads hit the map first without locking. Inserts,
 * merges and database fallbacks run under one ReentrantLock, so a check and the put that follows
 * cannot interleave with another thread. findChannel can load a missing channel through addDbJob2.
 * createOrUpdateChannel2 and deduplicateChannel feed data into cached channels through
 * updateChannelPayload. upsertChannels2 routes a batch to memory, the database or both, chosen by
 * StorageMode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class ChannelDao extends AnalyticsEvent implements ChannelSource {
   public final ClientState sourceConfig;
   public final LocalDataSource dataSource;
   public final RequestContext channelFactory;
   public final ChannelCache cache;
   /**
    * Maps a channel URL string to its cached BaseChannel; this class only ever adds entries.
    */
   public final ConcurrentHashMap channelMap;
   /**
    * Must be reentrant: upsertChannels2 and createOrUpdateChannel2 hold it while calling
    * deduplicateChannel or findChannel, which lock it again on the same thread.
    */
   public final ReentrantLock lock;

   public ChannelDao(ClientState sourceConfig, LocalDataSource dataSource, RequestContext channelFactory) {
      super(4);
      ChannelCache cache = new ChannelCache(0);
      // Throws NullPointerException if dataSource is null, before any field is set.
      dataSource.getClass();
      this.sourceConfig = sourceConfig;
      this.dataSource = dataSource;
      this.channelFactory = channelFactory;
      this.cache = cache;
      this.channelMap = new ConcurrentHashMap();
      this.lock = new ReentrantLock();
   }

   /**
    * Merges payload into channel in place, then sets channel.dirty to the payload's flag. A dirty
    * payload is skipped when the channel is clean; for example, dirty=true with
    * channel.dirty=false changes nothing, while a clean payload always applies. Nothing happens
    * when the channel's subclass does not match its reported type.
    */
   public static void updateChannelPayload(BaseChannel channel, JsonObject payload, boolean dirty) {
      AppLogger2.dev("updateChannelPayload. channel dirty: " + channel.dirty + ", payload dirty: " + dirty);
      if(!dirty || channel.dirty) {
         switch(channel.getType()) {
         case GROUP:
            if(channel instanceof GroupChannel) {
               GroupChannel groupChannel = (GroupChannel)channel;
               // Ephemeral channels keep their local last message and unread counts
               if(CoroutineLauncher.getBoolean(payload, "is_ephemeral", false) && !dirty) {
                  BaseMessage lastMessage = groupChannel.getValidLastMessage();
                  if(lastMessage != null) {
                     payload.add("last_message", lastMessage.toJson());
                  }

                  // put takes the value first and the key second; these writes change the caller's
                  // JsonObject itself.
                  payload.put(groupChannel.unreadMessageCount, "unread_message_count");
                  payload.put(groupChannel.unreadMentionCount, "unread_mention_count");
               }

               channel.readFrom(payload, false);
               channel.dirty = dirty;
            }
            break;
         case OPEN:
            if(channel instanceof OpenChannel) {
               channel.readFrom(payload, false);
               channel.dirty = dirty;
               return;
            }
            break;
         case FEED:
            if(channel instanceof FeedChannel) {
               channel.readFrom(payload, false);
               channel.dirty = dirty;
               return;
            }
            break;
         default:
            break;
         }

      }
   }

   /**
    * Holds the lock across lookup and merge, so no other thread can touch the same URL in between.
    * If findChannel finds nothing, the channel built by channelFactory is returned and this method
    * does not put it into channelMap. The finally block still releases the lock on that early
    * return.
    */
   public final BaseChannel createOrUpdateChannel2(ChannelType type, JsonObject payload, boolean dirty) {
      type.getClass();
      payload.getClass();
      ReentrantLock lock = this.lock;
      lock.lock();

      BaseChannel channel;
      try {
         String url = CoroutineLauncher.getString(payload, "channel_url");
         AppLogger2.dev(">> LocalCacheManager::createOrUpdateChannel() channel type=" + type + ", channel url=" + url + ", dirty=" + dirty);
         channel = this.findChannel(url, true);
         if(channel == null) {
            return (BaseChannel)this.channelFactory.invoke(type, payload);
         }

         updateChannelPayload(channel, payload, dirty);
      } finally {
         lock.unlock();
      }

      return channel;
   }

   /**
    * Reads the map values without the lock, so a channel inserted at the same moment may or may
    * not appear.
    */
   public final List getAllChannels() {
      return ListUtils2.toList((Iterable)this.channelMap.values());
   }

   /**
    * Returns the single shared instance for the channel's URL. When sourceConfig.isEnabled() is
    * true, it returns the argument unchanged and never reads or writes the map.
    */
   public final BaseChannel deduplicateChannel(BaseChannel channel) {
      channel.getClass();
      if(this.sourceConfig.isEnabled()) {
         return channel;
      } else {
         ConcurrentHashMap channelMap = this.channelMap;
         BaseChannel existing = (BaseChannel)channelMap.get(channel.getUrl());
         // On a miss, the lookup is repeated under the lock so that two threads racing on one URL
         // end with a single stored instance. The first thread to lock inserts its channel; the
         // second finds that one and uses it.
         if(existing == null) {
            ReentrantLock lock = this.lock;
            lock.lock();

            try {
               String url = channel.getUrl();
               BaseChannel stored = (BaseChannel)channelMap.get(url);
               existing = stored;
               if(stored == null) {
                  channelMap.put(url, channel);
                  existing = channel;
               }
            } finally {
               lock.unlock();
            }
         }

         int previousHash = System.identityHashCode(existing);
         int newHash = System.identityHashCode(channel);
         String existingUrl = existing.getUrl();
         AppLogger2.dev("channel: " + existingUrl + ", previous: " + previousHash + ", new: " + newHash);
         // Differing identity hashes mean another instance arrived for a cached URL. Its state is
         // written to JSON and merged into the stored instance, so holders of the old reference
         // see the new data, subject to the dirty rule in updateChannelPayload.
         if(previousHash != newHash) {
            AppLogger2.dev("different instance case: (" + channel.getUrl() + ", " + channel.getName() + ")");
            updateChannelPayload(existing, channel.writeTo(new JsonObject()), channel.dirty);
         }

         return existing;
      }
   }

   /**
    * Only URLs already in channelMap are handled; for example, [a, b] with only a cached processes
    * just a. Each channel is dispatched by type first, then the whole list is upserted to memory
    * and database.
    */
   public final void resetMessageChunk2(List urls) {
      urls.getClass();
      AppLogger2.dev(">> ChannelDataSource::resetMessageChunk(). channels size: " + urls.size());
      ArrayList channels = new ArrayList();
      Iterator urlIterator = urls.iterator();

      while(urlIterator.hasNext()) {
         String url = (String)urlIterator.next();
         BaseChannel channel = (BaseChannel)this.channelMap.get(url);
         if(channel != null) {
            channels.add(channel);
         }
      }

      Iterator channelIterator = channels.iterator();

      while(channelIterator.hasNext()) {
         BaseChannel channel = (BaseChannel)channelIterator.next();
         ChannelHelper.dispatchByType(channel, new DispatchLambda8(5, this, channel));
      }

      this.upsertChannels2(channels, StorageMode.MEMORY_AND_DB);
   }

   /**
    * Holds the lock for the whole batch. Returns a list with the same size and order as channels,
    * where each element is the instance callers should keep.
    */
   public final List upsertChannels2(List channels, StorageMode mode) {
      channels.getClass();
      mode.getClass();
      ReentrantLock lock = this.lock;
      lock.lock();

      ArrayList result;
      try {
         StringBuilder builder = new StringBuilder().append(">> ChannelDataSource::upsertChannels() ").append(channels.size()).append(", ");
         ArrayList hashCodes = new ArrayList(CollectionSizeUtil.sizeFor(channels, 10));
         Iterator hashIterator = channels.iterator();

         while(hashIterator.hasNext()) {
            hashCodes.add(Integer.valueOf(System.identityHashCode(hashIterator.next())));
         }

         AppLogger2.dev(builder.append(hashCodes).toString());
         switch(mode) {
         case MEMORY: {
            result = new ArrayList(CollectionSizeUtil.sizeFor(channels, 10));
            Iterator iterator = channels.iterator();

            while(iterator.hasNext()) {
               BaseChannel channel = (BaseChannel)iterator.next();
               result.add(this.deduplicateChannel(channel));
            }
            break;
         }
         // DB mode merges only channels that are already cached and passes the rest through
         // uncached. For example, [A cached, B new] returns [stored A, B] and leaves B out of
         // channelMap. The resolved list is then queued for the database.
         case DB: {
            result = new ArrayList(CollectionSizeUtil.sizeFor(channels, 10));
            Iterator iterator = channels.iterator();

            while(iterator.hasNext()) {
               BaseChannel channel = (BaseChannel)iterator.next();
               BaseChannel resolved;
               if(this.channelMap.get(channel.getUrl()) != null) {
                  resolved = this.deduplicateChannel(channel);
               } else {
                  resolved = channel;
               }

               result.add(resolved);
            }

            this.addDbJob2(Boolean.TRUE, new FilterPredicate(result, this, 0));
            break;
         }
         // Unlike DB mode, every channel goes through deduplicateChannel, so new URLs also enter
         // channelMap before the database job is queued.
         case MEMORY_AND_DB: {
            result = new ArrayList(CollectionSizeUtil.sizeFor(channels, 10));
            Iterator iterator = channels.iterator();

            while(iterator.hasNext()) {
               BaseChannel channel = (BaseChannel)iterator.next();
               result.add(this.deduplicateChannel(channel));
            }

            this.addDbJob2(Boolean.TRUE, new FilterPredicate(result, this, 1));
            break;
         }
         default:
            throw new UnhandledBranch((byte)0);
         }
      } finally {
         lock.unlock();
      }

      return result;
   }

   @Override
   public final ClientState getUserState() {
      return this.sourceConfig;
   }

   @Override
   public final MessageDao getCachedDatabase() {
      return this.dataSource.messageDao;
   }

   @Override
   public final LocalDataSource getDbState() {
      return this.dataSource;
   }

   @Override
   public final Set getPendingMessages() {
      return EmptySets.EMPTY_SET;
   }

   @Override
   public final BaseChannel findChannel(String url, boolean loadFromDb) {
      url.getClass();
      ConcurrentHashMap channelMap = this.channelMap;
      BaseChannel channel = (BaseChannel)channelMap.get(url);
      if(channel == null) {
         channel = null;
         // Falls back to the database when the channel is not cached in memory
         if(loadFromDb && ((AtomicBoolean)this.sourceConfig.connectionFlag).get()) {
            ReentrantLock lock = this.lock;
            lock.lock();

            try {
               BaseChannel cached = (BaseChannel)channelMap.get(url);
               if(cached == null) {
                  BaseChannel stored = (BaseChannel)this.addDbJob2((Object)null, new FetchChannelJob(url, 1));
                  if(stored != null) {
                     // The map had no entry for this URL while the lock is held, so
                     // deduplicateChannel stores this same instance whenever caching is active;
                     // the caller gets stored either way.
                     this.deduplicateChannel(stored);
                     channel = stored;
                  }
               } else {
                  channel = cached;
               }
            } finally {
               lock.unlock();
            }

            return channel;
         }
      }

      return channel;
   }
}
