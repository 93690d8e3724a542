/*
 * Stores user entries both in a database and in an in-memory map keyed by userId. Only entries
 * whose channel is a GroupChannel or FeedChannel are accepted. Database writes are queued through
 * addDbJob and addDbJobForced from the superclass. Memory updates run under a lock and keep an
 * incoming entry only when it is new, or newer with changed content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class UserDao extends AnalyticsEvent {
   public final ClientState remoteSource;
   public final LocalDataSource localSource;
   public final ReentrantLock lock = new ReentrantLock();
   public final ConcurrentHashMap cache = new ConcurrentHashMap();

     /**
      * Keeps input order and returns a new list; each element must be a UserEntry, or the cast
      * throws, and an empty input gives an empty result.
      */
     public static ArrayList filterSupportedUsers(final ArrayList users) {
        final Iterable entries = (Iterable)users;
        final Collection destination = (Collection)(new ArrayList<>());
        for (final Object element : entries) {
            final BaseChannel baseChannel = ((UserEntry) element).channel;
            if (baseChannel instanceof GroupChannel || baseChannel instanceof FeedChannel) {
                destination.add(element);
            }
        }
        return (ArrayList)destination;
    }

    public final boolean clearDb() {
      AppLogger.dev(">> UserDataSource::clearDb()");
      // The boxed result is unboxed, so the task must produce a non-null Boolean.
      return (Boolean)this.addDbJobForced(Boolean.TRUE, true, new ClearUserTablesTask());
   }

   public final List upsertUsersToDb(final ArrayList users) {
      AppLogger.dev(">> UserDataSource::upsertUsersToDb()");
      final ArrayList usersToInsert = filterSupportedUsers(users);
      // When no supported users remain, no database job is queued and the shared empty list is
      // returned.
      if (usersToInsert.isEmpty()) {
          return EmptyList.INSTANCE;
      }
      return (List)this.addDbJob(EmptyList.INSTANCE, new ListDbTask(2, usersToInsert));
   }

    public final List upsertUsersToMemCache(final ArrayList users) {
        final ConcurrentHashMap cache = this.cache;
        AppLogger.dev(">> UserDataSource::upsertUserToMemCache()");
        final ArrayList list = UserDao.filterSupportedUsers(users);
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // The lock makes each get followed by put one step against other callers of this method,
        // which the concurrent map alone does not guarantee.
        final ReentrantLock lock = this.lock;
        lock.lock();
        final ArrayList updatedList;
        try {
            updatedList = new ArrayList<>();
            for (final UserEntry item : (ArrayList<UserEntry>) list) {
                final User user = item.user;
                final UserEntry cached = (UserEntry) cache.get(user.data.userId);
                if (cached == null) {
                    final UserData data = user.data;
                    cache.put(data.userId, UserEntry.withUser(item, new User(data)));
                    // The returned list holds User objects, not entries, for users that were
                    // inserted or replaced.
                    updatedList.add(user);
                    continue;
                }
                // Replace only with a newer entry whose user content actually changed.
                if (cached.version < item.version && cached.user.computeHash() != user.computeHash()) {
                    final UserData data = user.data;
                    cache.put(data.userId, UserEntry.withUser(item, new User(data)));
                    // For example, a cached version 3 with incoming version 5 and a different hash
                    // is replaced and reported, while an equal hash leaves the cache untouched.
                    updatedList.add(user);
                }
            }
        } finally {
            // The lock is released even when a lookup or hash computation throws.
            lock.unlock();
        }
        return updatedList;
    }

    @Override
    public MessageDao getCachedDatabase() {
        return localSource.messageDao;
    }

    @Override
    public Set getPendingMessages() {
        // No pending messages are tracked here, so the result is always empty.
        return EmptySet.INSTANCE;
    }

    @Override
    public ClientState getUserState() {
        return remoteSource;
    }

    @Override
    public LocalDataSource getDbState() {
        return localSource;
    }

    public UserDao(final ClientState remoteSource, final LocalDataSource localSource) {
        super(4);
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

}
