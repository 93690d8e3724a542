/*
 * Property delegate that lazily builds one DelegatingDataSource per delegate instance and returns
 * that same object on every later read. The first getValue call takes the application context of
 * the given Context. With it, that call produces the migration list and the file-backed storage
 * and wraps them in a ContinuationRunner2 on the given coroutine scope. The result is cached in a
 * volatile field under a lock, so concurrent first calls build it only once.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DataStoreDelegate implements DataStoreProvider3 {
    public volatile DelegatingDataSource cachedStore;
    public final String fileName;
    public final Serializer serializer;
    public final Function1 produceMigrations;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Object lock;

    public DataStoreDelegate(String str, Serializer serializer, Function1 function1, kotlinx.coroutines.CoroutineScope coroutineScope2) {
        this.fileName = str;
        this.serializer = serializer;
        this.produceMigrations = function1;
        this.scope = coroutineScope2;
        this.lock = new Object();
    }

    public final Object getValue(Object obj, PropertyRef propertyRef) {
        Context context = (Context) obj;
        DelegatingDataSource delegatingDataSource;
        // Fast path: once the store exists, the volatile field is read without taking the lock.
        DelegatingDataSource delegatingDataSource2 = this.cachedStore;
        if (delegatingDataSource2 != null) {
            return delegatingDataSource2;
        }
        synchronized (this.lock) {
            // Checked again under the lock because another thread may have built the store after
            // the unlocked read.
            if (this.cachedStore == null) {
                // The application context, not the passed one, is what the migrations and the file
                // producer receive.
                Context applicationContext = context.getApplicationContext();
                DataHandler configuredHandler = this.serializer;
                List migrations = (List) this.produceMigrations.invoke(applicationContext);
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.scope;
                SwitchLambda3 fileProducer = new SwitchLambda3(23, applicationContext, this);
                FileStorageSource storage = new FileStorageSource(ValueScope.DEFAULT, new SwitchingThunk(12, fileProducer));
                // Without a configured serializer, a ReportRepository built with 24 serves as the
                // handler.
                DataHandler handler = configuredHandler == null ? new ReportRepository(24) : configuredHandler;
                List a = ListUtils.singletonList(new ContentLoadTask(migrations, null, 7));
                ContinuationRunner2 runner = new ContinuationRunner2(storage, a, handler, coroutineScope2);
                DelegatingDataSource innerStore = new DelegatingDataSource(runner);
                // The runner is wrapped twice in DelegatingDataSource before being cached.
                this.cachedStore = new DelegatingDataSource(innerStore);
            }
            delegatingDataSource = this.cachedStore;
        }
        return delegatingDataSource;
    }
}
