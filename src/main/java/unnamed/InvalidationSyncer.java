/*
 * Connects a database's invalidation tracker to registered observers. The constructor builds the
 * tracker from the table names and a reference to notifyInvalidatedObservers, and installs a
 * dispatching action as its invalidation callback. sync asks the tracker to refresh.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class InvalidationSyncer {
	public final Loader tracker;
	public final BookmarkSource database;
	public final LinkedHashMap observers;
	public final ReentrantLock lock;
	public final ComposeUiNodeFactory refreshAction;
	public final ComposeUiNodeFactory invalidateAction;
	public final Object syncLock;

	public InvalidationSyncer(
			BookmarkSource database,
			LinkedHashMap shadowTableNames,
			LinkedHashMap viewTables,
			String... tableNames) {
		super();
		this.database = database;
		tracker = new Loader(
				database,
				shadowTableNames,
				viewTables,
				tableNames,
				database.tableNames,
				new EventDispatchReference(1, this, InvalidationSyncer.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 20));
		observers = new LinkedHashMap();
		lock = new ReentrantLock();
		refreshAction = new ComposeUiNodeFactory(this, 7);
		invalidateAction = new ComposeUiNodeFactory(this, 8);
		Collections.newSetFromMap(new IdentityHashMap()).getClass();
		syncLock = new Object();
		tracker.onInvalidated = new DispatchingAction(this, 18);
	}

	public final Object sync(SyncContinuation continuation) {
		// In compatibility mode, a database that is not open returns Unit at once without
		// refreshing.
		boolean compatibilityMode = database.usesCompatibilityMode();
		if (compatibilityMode) {
			boolean opened = database.isOpened();
			if (!opened) {
				return Unit.INSTANCE;
			}
		}

		Object result = tracker.refresh(continuation);
		// A suspended refresh returns the suspension marker; any other result is replaced by Unit,
		// so callers see only completion or suspension.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}
}
