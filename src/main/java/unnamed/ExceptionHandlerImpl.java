/*
 * Coroutine exception handler for chat work. Its type picks the reaction, and every branch first
 * logs the throwable's message under the "sendbird" tag. Most branches then move the PlaylistStore
 * to a failure state. Type 3 instead launches a StoreTask in the store's view-model scope. The
 * default branch maps SessionError codes to specific error states.
 */
package unnamed;

import com.ralromex.logger.TvingLog;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerImpl extends AbstractCoroutineContextElement implements ExceptionHandlerElement {
    /**
     * 0 sets the load-failure state, 1 and 2 the request-failure state, 3 relaunches a store task,
     * and any other value maps error codes.
     */
    public final int type;
    public final PlaylistStore stateHolder;

    public ExceptionHandlerImpl(PlaylistStore playlistStore, int i) {
        super(ExceptionHandlerKey.INSTANCE);
        this.type = i;
        this.stateHolder = playlistStore;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        switch (this.type) {
            case 0:
                String message = throwable.getMessage();
                // A null message is logged as an empty string here, whereas branches 1 to 3 log
                // the text "null" through String.valueOf or concatenation.
                if (message == null) {
                    message = "";
                }
                TvingLog.d("sendbird", message);
                this.stateHolder.updateState(LoadFailedState.INSTANCE);
                break;
            case 1:
                TvingLog.d("sendbird", String.valueOf(throwable.getMessage()));
                this.stateHolder.updateState(RequestFailedState.INSTANCE);
                break;
            case 2:
                TvingLog.d("sendbird", String.valueOf(throwable.getMessage()));
                this.stateHolder.updateState(RequestFailedState.INSTANCE);
                break;
            case 3:
                TvingLog.d("sendbird", "reportMessage: " + throwable.getMessage());
                // No state is set on this path; the failure leads to a new StoreTask on the
                // store's own scope.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(this.stateHolder), null, null, new StoreTask(this.stateHolder, false, null, 10), 3);
                break;
            default:
                String message2 = throwable.getMessage();
                if (message2 == null) {
                    message2 = "";
                }
                TvingLog.d("sendbird", message2);
                // Session errors with known codes map to dedicated states.
                ChatErrorState state = DefaultErrorState.INSTANCE;
                if (throwable instanceof SessionError) {
                    int code = ((SessionError) throwable).code;
                    // Example: code 900041 gives a new Code900041ErrorState, 900060 and 900200
                    // give their shared instances, and any other code, or any throwable that is
                    // not a SessionError, keeps DefaultErrorState.
                    if (code == 900041) {
                        state = new Code900041ErrorState(null);
                    } else if (code != 900060) {
                        if (code == 900200) {
                            state = Code900200ErrorState.INSTANCE;
                        }
                    } else {
                        state = Code900060ErrorState.INSTANCE;
                    }
                }
                this.stateHolder.updateState(state);
                break;
        }
    }
}
