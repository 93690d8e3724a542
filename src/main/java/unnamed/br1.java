/*
 * Coordinates local caching of channels, messages and users. The constructor wires messageDao,
 * channelStore, userStore, syncManager and cacheRegistry, which share one context and preference
 * set, and the public methods hand work to them. Channel deletion goes through the registry, then
 * the store, then the message source. Message upserts go to the database and the memory cache and
 * notify the listener around the user upserts. Stored synced channel URL lists are read back into
 * syncManager.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;

public final class br1 implements ErrorRetryAction {
   public final ClientState context;
   public final CachePreferences preferences;
   public final SwitchLambda listener;
   public final MessageMemoryDataSource messageDao;
   public final lr1 channelStore;
   public final UserDao userStore;
   public final km syncManager;
   public final KboWebBinding cacheRegistry;
   public final AtomicBoolean started;
   public final long cacheSizeLimit;
   public final DefaultStyle eventQueue;

   /**
    * Builds every data source from the same context and preferences. Per its descriptor, the
    * channel source gets a method reference that creates a channel from a channel type and a JSON
    * object.
    */
   public br1(ClientState context, ChannelContext channelContext, CachePreferences preferences, WrapperHolder wrapper, SwitchLambda listener) {
      MessageMemoryDataSource messageSource = new MessageMemoryDataSource(context, preferences);
      ReferenceInvoker2 channelFactory = new ReferenceInvoker2(2, channelContext, ChannelContext.class, "createChannelInstance",
            "createChannelInstance$sendbird_release(Lcom/sendbird/android/channel/ChannelType;Lcom/google/gson/JsonObject;)Lcom/sendbird/android/channel/BaseChannel;",
            0, 0);
      lr1 channelSource = new lr1(context, preferences, channelFactory);
      UserDao userSource = new UserDao(context, preferences);
      km sync = new km(context, channelContext, channelSource, wrapper);
      CacheEntry cacheEntry = new CacheEntry(0);
      // The registry's fields are filled in directly after construction: the shared context,
      // channelContext, a fresh cacheEntry, a counter at 0, an empty blocking deque and an empty
      // concurrent map.
      KboWebBinding registry = new KboWebBinding(0);
      registry.context = context;
      registry.channelContext = channelContext;
      registry.cacheEntry = cacheEntry;
      registry.counter = new AtomicInteger(0);
      registry.pending = new LinkedBlockingDeque<>();
      registry.entries = new ConcurrentHashMap<>();
      this.context = context;
      this.preferences = preferences;
      this.listener = listener;
      this.messageDao = messageSource;
      this.channelStore = channelSource;
      this.userStore = userSource;
      this.syncManager = sync;
      this.cacheRegistry = registry;
      ResetChunkHandler resetHandler = new ResetChunkHandler(this);
      this.started = new AtomicBoolean();
      // The size in the init params is treated as megabytes and converted to bytes.
      this.cacheSizeLimit = ByteUnits.MEGABYTE.toByte(((t66) context.initParams).d.a);
      this.eventQueue = new DefaultStyle(7);
      // Subscribing is the last step, so all fields are already assigned whenever the handler,
      // which holds this object, is called.
      this.channelStore.f.subscribe(resetHandler);
   }

   /**
    * Turns the given messages into failed ones, writes them grouped by channel inside one database
    * transaction, then applies them to the memory cache and returns that result.
    */
   public final List markMessagesFailed(List messages) {
      MessageMemoryDataSource dataSource = this.messageDao;
      AppLogger2.dev(">> messages size: " + messages.size());
      ArrayList failedMessages = new ArrayList<>();
      for (ns0 message : (List<ns0>) messages) {
         ColumnSchema companion = ns0.U;
         // Status FAILED and field G = false are set on the object that cloneMessage returns. A
         // null result is left out of the list.
         ns0 copy = ClipModifiers.cloneMessage(message);
         if (copy != null) {
            copy.C(SendStatus.FAILED);
            copy.G = false;
         } else {
            copy = null;
         }
         if (copy != null) {
            failedMessages.add(copy);
         }
      }
      // Groups by channel URL (field q) in first-seen order. Messages m1, m2, m3 in channels A, B,
      // A give A → [m1, m3] and B → [m2].
      LinkedHashMap messagesByChannel = new LinkedHashMap<>();
      for (Object item : failedMessages) {
         String channelUrl = ((ns0) item).q;
         Object group = messagesByChannel.get(channelUrl);
         if (group == null) {
            group = new ArrayList<>();
            messagesByChannel.put(channelUrl, group);
         }
         ((List) group).add(item);
      }
      // The database transaction runs before the memory update, with TRUE as its first argument.
      dataSource.runDbTransaction(Boolean.TRUE, false, new OffsetMapAction(1, messagesByChannel));
      return dataSource.updateMemoryCache(failedMessages);
   }

   public final gr0 loadChannel(ct1 channelType, ii6 channelRaw, boolean forceRefresh) {
      return this.channelStore.S1(channelType, channelRaw, forceRefresh);
   }

   /**
    * Wraps the URL in a one-item list, so it takes the bulk path and returns the same kind of
    * count.
    */
   public final int deleteChannel(String channelUrl, boolean isMemoryCacheOnly) {
      return this.deleteChannels2(ListFactory.listOf(channelUrl), isMemoryCacheOnly);
   }

   /**
    * Clears the URLs from the registry, the store and stored messages, then handles each channel
    * object. It returns the count from store.f1 over the channels that were found.
    */
   public final int deleteChannels2(List channelUrls, boolean isMemoryCacheOnly) {
      KboWebBinding registry = this.cacheRegistry;
      registry.remove(channelUrls);
      registry.remove(channelUrls);
      lr1 store = this.channelStore;
      store.V1(channelUrls);
      ((Number) this.messageDao.deleteMessagesOfChannels2(channelUrls, null).getSecond()).longValue();
      AppLogger2.dev(">> ChannelDataSource::deleteChannels() channel urls=" + channelUrls + ", keepMemCache=" + isMemoryCacheOnly);
      ArrayList deletedUrls = new ArrayList<>();
      for (String channelUrl : (List<String>) channelUrls) {
         gr0 channel;
         if (isMemoryCacheOnly) {
            // With isMemoryCacheOnly the channel is only looked up and stays in store.g.
            channel = ErrorRetryAction.findChannelWithDefaults(store, channelUrl, 6);
         } else {
            // Otherwise the channel is removed from store.g, and ON_REMOVED is run on it only if
            // something was actually removed.
            channel = (gr0) store.g.remove(channelUrl);
            if (channel != null) {
               Unit unit = (Unit) SafeRunner.run(channel, ChannelCallbacks.ON_REMOVED);
            }
         }
         String deletedUrl;
         if (channel != null) {
            deletedUrl = channel.i();
         } else {
            deletedUrl = null;
         }
         // URLs with no channel, or whose channel reports a null URL, are not counted.
         if (deletedUrl != null) {
            deletedUrls.add(deletedUrl);
         }
      }
      // store.f1 is called only when at least one URL was collected. With none, the method returns
      // 0 without calling it.
      if (!deletedUrls.isEmpty()) {
         return ((Number) store.f1(0, false, new fr1(0, deletedUrls))).intValue();
      }
      return 0;
   }

   /**
    * Deletes the listed message ids of one channel inside a database transaction and returns the
    * count as an int. 0 is the transaction's fallback value.
    */
   public final int deleteMessages(String channelUrl, List messageIds) {
      DbDataSource dataSource = this.messageDao;
      AppLogger2.dev(">> MessageDataSource::deleteAllByIds(). ids: " + messageIds.size());
      return ((Number) dataSource.runDbTransaction(0, false, new MessageQuery(28, channelUrl, messageIds))).intValue();
   }

   public final void loadSyncedChannelUrls() {
      km sync = this.syncManager;
      // Nothing is loaded once km.h() reports sync as complete.
      if (km.h()) {
         AppLogger2.debugWithTag(LogTag.CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.");
         return;
      }
      PreferenceStore prefs = AlignmentCompanion.syncPrefs;
      String lastMessageUrls = prefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
      String alphabeticalValue = null;
      if (lastMessageUrls != null) {
         // An empty stored string is treated the same as a missing one.
         if (lastMessageUrls.length() <= 0) {
            lastMessageUrls = null;
         }
         if (lastMessageUrls != null) {
            // Splits on commas, so "u1,u2,u3" becomes [u1, u2, u3]. A copy of the list is stored
            // under its sort key in syncManager's map.
            List urls = StringUtils2.split(lastMessageUrls, new String[]{","}, 0, 6);
            ArrayList loggers = AppLogger2.loggers;
            AppLogger2.devTagged(LogTag.CHANNEL_SYNC, "last message : ".concat(ListUtils2.join(urls, null, "[", "]", null, 57)));
            ((ConcurrentHashMap) sync.h).put(MessageSortKey.LATEST_LAST_MESSAGE, ListUtils2.copy(urls));
         }
      }
      String chronologicalUrls = prefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
      if (chronologicalUrls != null) {
         if (chronologicalUrls.length() <= 0) {
            chronologicalUrls = null;
         }
         if (chronologicalUrls != null) {
            List urls = StringUtils2.split(chronologicalUrls, new String[]{","}, 0, 6);
            ArrayList loggers = AppLogger2.loggers;
            AppLogger2.devTagged(LogTag.CHANNEL_SYNC, "chronological : ".concat(ListUtils2.join(urls, null, "[", "]", null, 57)));
            ((ConcurrentHashMap) sync.h).put(MessageSortKey.CHRONOLOGICAL, ListUtils2.copy(urls));
         }
      }
      String alphabeticalUrls = prefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
      if (alphabeticalUrls != null) {
         // The check is written the other way round here, but empty strings are still skipped just
         // as above.
         if (alphabeticalUrls.length() > 0) {
            alphabeticalValue = alphabeticalUrls;
         }
         if (alphabeticalValue != null) {
            List urls = StringUtils2.split(alphabeticalValue, new String[]{","}, 0, 6);
            ArrayList loggers = AppLogger2.loggers;
            AppLogger2.devTagged(LogTag.CHANNEL_SYNC, "alpha: ".concat(ListUtils2.join(urls, null, "[", "]", null, 57)));
            ((ConcurrentHashMap) sync.h).put(MessageSortKey.CHANNEL_NAME_ALPHABETICAL, ListUtils2.copy(urls));
         }
      }
      // Each of the three sort keys gets j called while holding the lock object that g returns for
      // that key. This happens even when no list was stored for that key.
      MessageSortKey lastMessageKey = MessageSortKey.LATEST_LAST_MESSAGE;
      synchronized (sync.g(lastMessageKey)) {
         sync.j(lastMessageKey);
      }
      MessageSortKey chronologicalKey = MessageSortKey.CHRONOLOGICAL;
      synchronized (sync.g(chronologicalKey)) {
         sync.j(chronologicalKey);
      }
      MessageSortKey alphabeticalKey = MessageSortKey.CHANNEL_NAME_ALPHABETICAL;
      synchronized (sync.g(alphabeticalKey)) {
         sync.j(alphabeticalKey);
      }
   }

   /**
    * Delegates to the registry's clear.
    */
   public final void clearCaches() {
      this.cacheRegistry.clear();
   }

   /**
    * Delegates to syncManager.o().
    */
   public final void clearSyncState() {
      this.syncManager.o();
   }

   /**
    * Delegates to the registry's reset, which is a separate call from clear.
    */
   public final void clearCacheState() {
      this.cacheRegistry.reset();
   }

   /**
    * Applies per-custom-type purge offsets. The map goes to store.e1 first, and then stored
    * messages are deleted up to each offset, but only for channels that are not among the store's
    * channels.
    */
   public final void resetLastMessage2(LinkedHashMap messagePurgeOffset) {
      lr1 store = this.channelStore;
      AppLogger2.dev(">> ChannelDataSource::resetLastMessage(), messagePurgeOffset: " + messagePurgeOffset);
      store.e1(null, new OffsetMapAction(0, messagePurgeOffset));
      Iterable channels = store.T1();
      // URLs of the channels store.T1() returns. Any pair whose URL is in this set is left alone
      // below.
      HashSet cachedUrls = new HashSet<>();
      for (gr0 channel : (Iterable<gr0>) channels) {
         cachedUrls.add(channel.i());
      }
      // Every map key is passed as a custom type, including a "global" key if present.
      List customTypes = ListUtils2.toList((Iterable) messagePurgeOffset.keySet());
      AppLogger2.dev(">> ChannelDataSource::loadChannelUrls(), customTypes: " + customTypes);
      Iterable channelUrls = (List) store.e1(i54.a, new ChannelUrlQuery(0, customTypes));
      ArrayList uncachedUrls = new ArrayList<>();
      for (Object item : channelUrls) {
         // Only channels missing from the set built above go on.
         if (!cachedUrls.contains((String) ((Pair) item).getFirst())) {
            uncachedUrls.add(item);
         }
      }
      ArrayList purgeOffsets = new ArrayList<>();
      for (Pair pair : (ArrayList<Pair>) uncachedUrls) {
         String channelUrl = (String) pair.getFirst();
         String customType = (String) pair.getSecond();
         Number offset;
         // The channel's own type is tried first, then "global". With {"global":100, "a":200},
         // ("u1","a") gets 200, and both ("u2","b") and ("u3",null) get 100. Without "global", u2
         // and u3 are dropped.
         if (customType == null || (offset = (Long) messagePurgeOffset.get(customType)) == null) {
            offset = (Long) messagePurgeOffset.get("global");
         }
         Pair purgeOffset;
         if (offset != null) {
            Long offsetValue = offset.longValue();
            purgeOffset = new Pair<>(channelUrl, offsetValue);
         } else {
            purgeOffset = null;
         }
         if (purgeOffset != null) {
            purgeOffsets.add(purgeOffset);
         }
      }
      this.messageDao.deleteMessagesBefore2(purgeOffsets);
   }

   /**
    * Writes messages to the database when allowed and always to the memory cache. It reports
    * changed results to the listener, upserts senders, and returns whether the database write
    * happened.
    */
   public final boolean upsertMessages2(gr0 channel, List messages) {
      MessageMemoryDataSource dataSource = this.messageDao;
      AppLogger2.dev(">> MessageDataSource::upsertMessages(), isMessageCacheSupported: " + channel.k());
      AppLogger2.dev(">> MessageDataSource::upsertDbCache(), isMessageCacheSupported: " + channel.k());
      // The database write is skipped, giving false, when caching is disabled or channel.k() is
      // false.
      boolean dbUpserted = dataSource.state.isCacheDisabled() || !channel.k() ? false : ((Boolean) dataSource.runDb(Boolean.FALSE, new MessageQuery(21, channel, messages))).booleanValue();
      ArrayList upsertResults = dataSource.updateMemoryCache(messages);
      ArrayList changedResults = new ArrayList<>();
      for (Object item : upsertResults) {
         // Results with status NOTHING are left out of what the listener receives.
         if (((UpsertResult) item).status == UpsertStatus.NOTHING) {
            continue;
         }
         changedResults.add(item);
      }
      Boolean dbUpsertedValue = dbUpserted;
      // The pair only bundles the flag and the list; they are unpacked right away.
      Pair pair = new Pair<>(dbUpsertedValue, changedResults);
      boolean result = (Boolean) pair.getFirst();
      List changed = (List) pair.getSecond();
      ArrayList userEntries = new ArrayList<>();
      for (ns0 message : (List<ns0>) messages) {
         MessageSender sender = message.i;
         UserUpsertEntry entry;
         if (sender != null) {
            long firstTimestamp = message.u;
            long secondTimestamp = message.v;
            // Uses the larger of u and v, so u = 1000 and v = 1500 give 1500. Messages without a
            // sender add no entry.
            entry = new UserUpsertEntry(channel, sender, firstTimestamp < secondTimestamp ? secondTimestamp : firstTimestamp);
         } else {
            entry = null;
         }
         if (entry != null) {
            userEntries.add(entry);
         }
      }
      // Users are put in memory before the listener runs and written to the database after it.
      upsertUsers2(userEntries, StorageMode.MEMORY);
      UpsertResultAction action = new UpsertResultAction(0, changed);
      this.listener.invoke(action);
      upsertUsers2(userEntries, StorageMode.DB);
      return result;
   }

   /**
    * Routes user upserts by StorageMode. MEMORY_AND_DB updates memory first and returns only the
    * database result.
    */
   public final List upsertUsers2(ArrayList userWithYou, StorageMode userUpsertType) {
      UserDao store = this.userStore;
      AppLogger2.dev(">> UserDataSource::upsertUsers(), userUpsertType: " + userUpsertType);
      switch (userUpsertType) {
         case MEMORY:
            return store.upsertUsersInMemory(userWithYou);
         case DB:
            return store.upsertUsersInDb(userWithYou);
         case MEMORY_AND_DB:
            {
               store.upsertUsersInMemory(userWithYou);
               return store.upsertUsersInDb(userWithYou);
            }
         default:
            // Any other mode calls le1.h() and then yields null.
            le1.h();
            return null;
      }
   }

   @Override
   public final gr0 findChannel(String channelUrl, boolean isMemoryCacheOnly) {
      // Delegates to channelStore with the same arguments.
      return this.channelStore.findChannel(channelUrl, isMemoryCacheOnly);
   }
}
