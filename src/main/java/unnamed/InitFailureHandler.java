/*
 * A coroutine exception handler that retries an initialization. On an uncaught exception, it logs
 * the message and calls PlaylistStore.retryInit with the owner, app key and retry count it was
 * built with.
 */
package unnamed;

import com.ralromex.logger.TvingLog;

import kotlin.coroutines.CoroutineContext;

public final class InitFailureHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements ExceptionHandlerElement {
    public final PlaylistStore owner;
    public final String appKey;
    /**
     * Passed unchanged to retryInit; this class never changes it.
     */
    public final int retryCount;

    public InitFailureHandler(PlaylistStore owner, String appKey, int retryCount) {
        // The key given here is how this element is found in a coroutine context.
        super(ExceptionHandlerKey.INSTANCE);
        this.owner = owner;
        this.appKey = appKey;
        this.retryCount = retryCount;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        TvingLog.d("sendbird", "init fail: " + throwable.getMessage());
        PlaylistStore.retryInit(this.owner, this.appKey, this.retryCount);
    }
}
