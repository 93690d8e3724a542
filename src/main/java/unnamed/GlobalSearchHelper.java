/*
 * Static pass-through helpers over Android's GlobalSearchSession. Each method forwards its
 * arguments unchanged to the matching session call. Results are delivered through the given
 * callback on the given Executor, and errors from observer registration or removal come back as
 * AppSearchException.
 */
package unnamed;

import android.app.appsearch.AppSearchResult;
import android.app.appsearch.BatchResultCallback;
import android.app.appsearch.GetByDocumentIdRequest;
import android.app.appsearch.GetSchemaResponse;
import android.app.appsearch.GlobalSearchSession;
import android.app.appsearch.exceptions.AppSearchException;
import android.app.appsearch.observer.ObserverCallback;
import android.app.appsearch.observer.ObserverSpec;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class GlobalSearchHelper {
    /**
     * The outcome for each requested document id is delivered through the batch callback on the
     * executor.
     */
    public static void getByDocumentId(GlobalSearchSession globalSearchSession, String targetPackageName, String databaseName, GetByDocumentIdRequest request, Executor executor, BatchResultCallback callback) {
        globalSearchSession.getByDocumentId(targetPackageName, databaseName, request, executor, callback);
    }

    /**
     * Reads the schema of the named database in the target package; the outcome arrives as an
     * AppSearchResult.
     */
    public static void getSchema(GlobalSearchSession globalSearchSession, String targetPackageName, String databaseName, Executor executor, Consumer<AppSearchResult<GetSchemaResponse>> callback) {
        globalSearchSession.getSchema(targetPackageName, databaseName, executor, callback);
    }

    /**
     * The observer receives change notices for the target package on the executor until it is
     * unregistered.
     */
    public static void registerObserver(GlobalSearchSession globalSearchSession, String targetPackageName, ObserverSpec spec, Executor executor, ObserverCallback observer) throws AppSearchException {
        globalSearchSession.registerObserverCallback(targetPackageName, spec, executor, observer);
    }

    /**
     * Takes the same callback instance that was registered, since that is the only identifier
     * passed.
     */
    public static void unregisterObserver(GlobalSearchSession globalSearchSession, String targetPackageName, ObserverCallback observer) throws AppSearchException {
        globalSearchSession.unregisterObserverCallback(targetPackageName, observer);
    }
}
