/*
 * Suspending body that removes all downloads and wipes the download cache. It fails unless the
 * manager is idle, then loads the items in a database transaction and sets removingState to true
 * when there are any. It removes each item's track requests from the downloader and then the item
 * itself. Next it releases every per-user cache, drops the metadata tables for each folder under
 * files/downloads and deletes those folders. With no items it throws NoItemsToRemove after this
 * cleanup; when no removal asked to wait, it refreshes the manager, clears removingState and emits
 * RemovedAllEvent.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.exoplayer.scheduler.Requirements;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.core.domain.model.download.DownloadError$NoItemsToRemove;
import com.ralromex.player.core.domain.model.download.DownloadError$UnknownError;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A coroutine lambda of arity 1, so invoke takes only the completion continuation.
 */
public final class RemoveAllDownloadsContinuation extends SuspendLambda implements Function1 {
    public final DownloadManagerImpl manager;

    public RemoveAllDownloadsContinuation(DownloadManagerImpl manager, Continuation continuation) {
        super(1, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new RemoveAllDownloadsContinuation(this.manager, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // Every invoke builds a fresh instance through create and runs it from the start with Unit
        // as the initial result.
        return ((RemoveAllDownloadsContinuation) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object inputResult) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the incoming result holds a failure, before any work is done.
            ResultUtils.throwOnFailure(inputResult);
            DownloadManagerImpl manager = this.manager;
            Requirements requirements = DownloadManagerImpl.NETWORK_REQUIREMENTS;
            // Removal while the manager is busy is refused with UnknownError, before any state
            // changes.
            if (!manager.isIdle()) {
                throw DownloadError$UnknownError.INSTANCE;
            }
            HttpDataSourceImpl mediaRepository = this.manager.mediaRepository;
            DownloadDatabase database = mediaRepository.database;
            ReflectiveAction query = new ReflectiveAction(mediaRepository);
            boolean shouldWait = false;
            // The repository query for the stored items runs inside a database transaction.
            List list = (List) ChannelHelper.runInTransaction(database, true, false, query);
            // removingState becomes true only when there is something to remove.
            if (!list.isEmpty()) {
                MutableStateFlow stateFlow = this.manager.removingState;
                Object expected;
                // Compare-and-set loop: it rereads and retries until no other writer changed the
                // value between the read and the write.
                do {
                    Object value;
                    expected = value = stateFlow.getValue();
                    ((Boolean) value).getClass();
                } while (!stateFlow.compareAndSet(expected, Boolean.TRUE));
            }
            DownloadManagerImpl target = this.manager;
            // For each item, every track request is removed from the downloader before the item is
            // removed; shouldWait becomes true if any removeDownload call returns true.
            for (DownloadItem item : (List<DownloadItem>) list) {
                for (DownloadTrack track : (List<DownloadTrack>) target.mediaRepository.getTracks(item.id)) {
                    target.downloader.remove(target.createRequest(item.downloadKey, track));
                }
                shouldWait |= target.removeDownload(item, true);
            }
            // All logging here is skipped when no logger is configured.
            String message = StringHelper.concat("shouldWaitCallback: ", shouldWait);
            if (LogConfig.logger != null) {
                TvingLog.i("TvingDownloadManager", message, 3);
            }
            DownloadCacheManager cacheManager = this.manager.cacheManager;
            if (LogConfig.logger != null) {
                TvingLog.d("DownloadCacheManager", "removeAll() called", 3);
            }
            if (LogConfig.logger != null) {
                TvingLog.d("DownloadCacheManager", "releaseAll() called", 3);
            }
            // Releases each per-user cache: a cache that is already released is skipped; otherwise
            // its listeners are dropped, stale entries are removed and its index is stored.
            Set set = cacheManager.cacheByUser.entrySet();
            set.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) set) {
                DownloadCache cache = (DownloadCache) entry.getValue();
                // Holding the cache's monitor makes the released check and the release one step
                // for other code that locks the same cache.
                synchronized (cache) {
                    if (cache.released) {
                        continue;
                    }
                    cache.listeners.clear();
                    cache.removeStaleEntries();
                    try {
                        cache.contentIndex.store();
                    } catch (IOException e) {
                        // A failed index write is only logged, so release continues with the
                        // remaining caches.
                        ItemLayoutRenderer.logError("SimpleCache", "Storing index file failed", e);
                    } finally {
                        // In the finally block the folder lock is released and released is set, so
                        // a failed store still leaves the cache marked as released.
                        DownloadCache.releaseFolder(cache.cacheDir);
                        cache.released = true;
                    }
                }
            }
            // Emptied once all caches are released, so no released cache stays reachable through
            // the map.
            cacheManager.cacheByUser.clear();
            if (LogConfig.logger != null) {
                TvingLog.d("DownloadCacheManager", "getDownloadCacheDirectory() called", 3);
            }
            // File.listFiles returns null when the downloads directory is missing or can't be
            // read, and then the folder cleanup is skipped.
            File[] listFiles = new File(cacheManager.context.getFilesDir(), "downloads").listFiles();
            if (listFiles != null) {
                Sequence sequence = ArrayUtils.asSequence(listFiles);
                if (sequence != null) {
                    FilteredSequence filtered = Optionals.filter(sequence, new ReflectiveAction(13));
                    SequenceIterator2 entries = new SequenceIterator2(filtered);
                    while (entries.hasNext()) {
                        File file = (File) entries.next();
                        CacheSettings storageClient = cacheManager.databaseProvider;
                        HashSet lockedFolders = DownloadCache.lockedFolders;
                        // Entries that no longer exist are skipped; an entry whose listFiles
                        // returns null, such as a plain file, is simply deleted.
                        if (!file.exists()) {
                            continue;
                        }
                        File[] children = file.listFiles();
                        if (children == null) {
                            file.delete();
                            continue;
                        }
                        long uid = DownloadCache.loadUid(children);
                        // With a uid of -1 both metadata drops are skipped and the folder is only
                        // deleted.
                        if (uid != -1L) {
                            try {
                                // The table name is the fixed prefix plus the uid in hex; uid 255,
                                // for example, gives the suffix ff.
                                String hexUid = Long.toHexString(uid);
                                try {
                                    String tableName = "ExoPlayerCacheFileMetadata" + hexUid;
                                    SQLiteDatabase writableDatabase = storageClient.getWritableDatabase();
                                    // Removing the version row and dropping the table share one
                                    // transaction; endTransaction in finally rolls both back
                                    // unless setTransactionSuccessful was reached.
                                    writableDatabase.beginTransactionNonExclusive();
                                    try {
                                        DatabaseVersionStore.removeVersion(writableDatabase, 2, hexUid);
                                        writableDatabase.execSQL("DROP TABLE IF EXISTS " + tableName);
                                        writableDatabase.setTransactionSuccessful();
                                    } finally {
                                        writableDatabase.endTransaction();
                                    }
                                } catch (SQLException e) {
                                    // SQLException is wrapped so that the outer catch handles it;
                                    // any failure here ends up only as a logged warning.
                                    throw new DatabaseException(e);
                                }
                            } catch (DatabaseException databaseException) {
                                ItemLayoutRenderer.logWarning("SimpleCache", "Failed to delete file metadata: " + uid);
                            }
                            try {
                                // The second drop through StoreHolder runs whether or not the
                                // first one succeeded, and its failure is also only logged.
                                StoreHolder.dropTable(storageClient, Long.toHexString(uid));
                            } catch (DatabaseException databaseException) {
                                ItemLayoutRenderer.logWarning("SimpleCache", "Failed to delete file metadata: " + uid);
                            }
                        }
                        // The folder and everything in it is deleted whether or not the metadata
                        // removal succeeded.
                        AudioFormats.deleteRecursively(file);
                    }
                }
            }
            // The empty check comes after the cleanup, so caches and folders are wiped even with
            // no items; in that case removingState was never set to true.
            if (list.isEmpty()) {
                throw DownloadError$NoItemsToRemove.INSTANCE;
            }
            // When some removal must wait, removingState stays true and no event is emitted from
            // here.
            if (!shouldWait) {
                this.manager.updateNext2();
                this.manager.refreshDownloads();
                MutableStateFlow stateFlow = this.manager.removingState;
                Object expected;
                do {
                    Object value;
                    // Same compare-and-set loop as above, this time clearing the flag.
                    expected = value = stateFlow.getValue();
                    ((Boolean) value).getClass();
                } while (!stateFlow.compareAndSet(expected, Boolean.FALSE));
                this.manager.emitEvent2(RemovedAllEvent.INSTANCE);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves invokeSuspend unchanged instead of being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
