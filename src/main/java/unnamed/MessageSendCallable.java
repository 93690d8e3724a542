/*
 * Task run after a message send succeeds: it logs the message and puts it back on the request
 * queue when it came through the fallback API. It then completes the callback that matches the
 * message type. A CompletionValue goes to a CompletionCallback, a FileMessage to a ResultWaiter,
 * and a ChannelRef to a MessageContext.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MessageSendCallable implements Callable {

    public final BaseChannel listener;
    public final Object callback;
    public final BaseMessage message;
    public final MessageSender sender;
    public final boolean fromFallbackApi;

    public MessageSendCallable(BaseChannel listener, BaseMessage message, MessageSender sender, Object callback, boolean fromFallbackApi) {
        this.message = message;
        this.fromFallbackApi = fromFallbackApi;
        this.sender = sender;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        MessageSender messageSender = this.sender;
        BaseChannel baseChannel = this.listener;
        BaseMessage baseMessage = this.message;
        boolean fromFallback = this.fromFallbackApi;
        Object messageCallback = this.callback;

        // These getClass calls throw NullPointerException if any of the three is null, before
        // anything is logged.
        baseMessage.getClass();
        messageSender.getClass();
        baseChannel.getClass();

        AppLogger2.dev("onSendMessageSucceeded message: " + baseMessage.getRequestId() + ", status: " + baseMessage.getSendStatus() + ", fromFallbackApi: " + fromFallback);

        if (fromFallback) {
            messageSender.requestDispatcher.getRequestQueue().enqueue(baseChannel, ListFactory.singletonList(baseMessage));
        }

        // Checks run in this order, so a message matching several types is completed by the first
        // match.
        if (baseMessage instanceof CompletionValue) {
            // A callback of another type, or null, yields null here, and the call falls through to
            // return null instead of Unit.
            CompletionCallback completionCallback = (CompletionCallback) (!(messageCallback instanceof CompletionCallback) ? null : messageCallback);
            if (completionCallback != null) {
                completionCallback.complete((CompletionValue) baseMessage, null);
                return Unit.INSTANCE;
            }
        } else if (baseMessage instanceof FileMessage) {
            ResultWaiter resultWaiter = (ResultWaiter) (!(messageCallback instanceof ResultWaiter) ? null : messageCallback);
            if (resultWaiter != null) {
                resultWaiter.complete((FileMessage) baseMessage, null);
                return Unit.INSTANCE;
            }
        } else {
            // Any other message type is only logged as a warning and returns Unit without touching
            // the callback.
            if (!(baseMessage instanceof ChannelRef)) {
                AppLogger2.warn("Sending unsendable message from SDK: ".concat(baseMessage.getClass().getSimpleName()));
                return Unit.INSTANCE;
            }

            MessageContext messageContext = (MessageContext) (!(messageCallback instanceof MessageContext) ? null : messageCallback);
            if (messageContext != null) {
                messageContext.complete((ChannelRef) baseMessage, null);
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
