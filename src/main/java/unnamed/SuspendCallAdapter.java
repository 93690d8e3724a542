/*
 * Adapts a request by kind: kind 0 returns the converted call directly, any other kind turns the
 * converted ServiceCall into a suspending result resumed by its callback.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallAdapter extends ServiceMethod {
    public final TypeConverter suspendFunction;
    public final int kind;
    public SuspendCallAdapter(MethodMetadata methodMetadata, HttpClient httpClient,
                       Converter requestTypeConverter, TypeConverter suspendFunction,
                       int kind) {
        super(methodMetadata, httpClient, requestTypeConverter);
        this.kind = kind;
        this.suspendFunction = suspendFunction;
    }

    @Override
    public Object adapt(okhttp3.Call request, Object[] args) {
        return switch(kind) {
            case 0 -> suspendFunction.convert(request);
            default -> {
                ServiceCall call = (ServiceCall) suspendFunction.convert(request);
                // For suspending calls the caller's continuation is the last argument, so args
                // must be non-empty.
                final var rawResponse = (Continuation) args[args.length - 1];
                try {
                    var continuation = new CancellableContinuation(1, IntrinsicsKt.intercept(rawResponse));
                    continuation.initCancellability();
                    // The cancellation handler is registered before enqueue, so it is in place by
                    // the time the callback can resume.
                    continuation.invokeOnCancellation(new CancelOnCompletion(call, 2));
                    call.enqueue(new ContinuationCallback(continuation));
                    yield continuation.getResult();
                } catch (Exception exception) {
                    // A failure is handed to suspendAndThrow with the caller's continuation, and
                    // the suspended marker is returned.
                    BackgroundKt.suspendAndThrow(exception, rawResponse);
                    yield CoroutineState.COROUTINE_SUSPENDED;
                }
            }
        };
    }
}
