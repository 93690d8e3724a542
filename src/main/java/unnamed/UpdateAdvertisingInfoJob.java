/*
 * Coroutine body that reads the advertising ID info for the owner's Context through
 * AdvertisingIdClient. It writes the limit-tracking flag and the ID into the owner's
 * PreferenceStore. On any exception it writes "1" and an empty ID instead, so a failed lookup
 * still sets both keys.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ralromex.logger.TvingLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateAdvertisingInfoJob extends SuspendLambda implements Function2 {
    public final DelayedCleanup this$0;

    public UpdateAdvertisingInfoJob(DelayedCleanup owner, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateAdvertisingInfoJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation and runs it at once with
        // Unit.
        return ((UpdateAdvertisingInfoJob) create((CoroutineContextProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        XBiFunction xBiFunction = XBiFunction.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        TvingLog.d(">> updateAdvertisingInfo()");
        try {
            Context context = (Context) this.this$0.first;
            PreferenceStore preference = (PreferenceStore) this.this$0.second;
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // The boolean is stored as the string "1" or "0". A null ID is stored as an empty
            // string.
            preference.putString("PREF_ADVERTISING_LMT", info.b ? "1" : "0");
            String str = info.a;
            preference.putString("PREF_ADVERTISING_ID", str != null ? str : "");
        } catch (Exception e) {
            ((PreferenceStore) this.this$0.second).putString("PREF_ADVERTISING_LMT", "1");
            ((PreferenceStore) this.this$0.second).putString("PREF_ADVERTISING_ID", "");
        }
        return Unit.INSTANCE;
    }
}
