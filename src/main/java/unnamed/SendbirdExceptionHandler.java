/*
 * Coroutine exception handler whose behaviour is chosen by a mode: modes 0 and 1 swallow the
 * exception without any action, mode 2 logs its message under the "sendbird" tag, and any other
 * mode logs it with a "fetchPreviousMessages: " prefix.
 */
package unnamed;

import com.ralromex.logger.TvingLog;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SendbirdExceptionHandler
        extends AbstractCoroutineContextElement
        implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int mode;

    /**
     * Any key may be passed here; the chat-session constructor uses the standard
     * CoroutineExceptionHandler key.
     */
    public SendbirdExceptionHandler(CoroutineContext.Key key, int n) {
        super(key);
        this.mode = n;
    }

    /**
     * Always mode 1, so exceptions reaching this handler are dropped.
     */
    public SendbirdExceptionHandler(ChatSession session) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = 1;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (this.mode) {
            case 0: {
                this.handleSilently(context, throwable);
                return;
            }
            case 1: {
                this.handleIgnored(context, throwable);
                return;
            }
            case 2: {
                SendbirdExceptionHandler.logMessage(context, throwable);
                return;
            }
            default: {
                SendbirdExceptionHandler.logFetchPreviousMessages(context, throwable);
            }
        }
    }

    private final void handleSilently(CoroutineContext context, Throwable throwable) {
    }

    private final void handleIgnored(CoroutineContext context, Throwable throwable) {
    }

    static void logMessage(CoroutineContext context, Throwable throwable) {
        // String.valueOf turns a null message into the text "null".
        TvingLog.d("sendbird", String.valueOf(throwable.getMessage()));
    }

    static void logFetchPreviousMessages(CoroutineContext context, Throwable throwable) {
        // Concatenation likewise gives "fetchPreviousMessages: null" for a null message.
        TvingLog.d("sendbird", "fetchPreviousMessages: " + throwable.getMessage());
    }
}
