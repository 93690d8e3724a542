/*
 * Receives the outcome of a channel enter or exit request, chosen by type, and reports it to a
 * ResultCallback through ChatHelper.complete. On success, both paths pass the count carried by the
 * command value to the ChannelManager. Entering also caches the manager in the shared
 * ChannelManager.channelCache and refreshes the channel context. Exiting instead calls
 * ChannelCacheTracker.untrack with the channel URL. On failure the event is wrapped in a
 * DispatchLambda tagged 6 for enter and 7 for exit. An event that is neither a SuccessEvent nor a
 * FailureEvent leaves the callback uncompleted.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ChannelEventHandler implements ResultListener {
    public final ResultCallback callback;
    public final ChannelManager channel;
    /**
     * 0 selects the enter handling; any other value selects the exit handling.
     */
    public final int type;

    public ChannelEventHandler(ChannelManager channelManager, ResultCallback resultCallback, int i) {
        this.type = i;
        this.channel = channelManager;
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(ChannelEvent channelEvent) {
        ExitCommand exitCommand = null;
        EnterCommand enterCommand = null;
        switch (this.type) {
            case 0:
                ChannelManager channelManager = this.channel;
                ResultCallback resultCallback = this.callback;
                if (channelEvent instanceof SuccessEvent) {
                    // The manager is cached only while a current user is set, and the put is
                    // serialized on the shared map's monitor.
                    if (ChatInitializer.getCurrentUser() != null) {
                        ConcurrentHashMap concurrentHashMap = ChannelManager.channelCache;
                        synchronized (concurrentHashMap) {
                            concurrentHashMap.put(channelManager.channelUrl, channelManager);
                        }
                    }
                    Object obj = ((SuccessEvent) channelEvent).value;
                    // A value that is not an EnterCommand, or one with a null count, leaves the
                    // manager's count unchanged.
                    if (obj instanceof EnterCommand) {
                        enterCommand = (EnterCommand) obj;
                    }
                    if (!(enterCommand == null || enterCommand.count == null)) {
                        channelManager.updateCount(enterCommand.count.intValue(), enterCommand.extra);
                    }
                    // The finally block completes the callback with ENTER_RESULT whether or not
                    // the refresh throws; a refresh exception is only logged.
                    try {
                        ChannelContext.refresh(channelManager.context, ChannelType.OPEN, true, channelManager.channelUrl, false, true, 16);
                    } catch (Exception e) {
                        ChatLogger.dev("failed to refresh after entering the channel: " + e.getMessage());
                    } finally {
                        ChatHelper.complete(resultCallback, CallbackResults.ENTER_RESULT);
                    }
                } else if (channelEvent instanceof FailureEvent) {
                    // The failure event is wrapped with tag 6, which keeps it apart from the exit
                    // path's tag 7.
                    ChatHelper.complete(resultCallback, new DispatchLambda(channelEvent, 6));
                }
                return;
            default:
                ChannelManager channelManager2 = this.channel;
                ResultCallback resultCallback2 = this.callback;
                if (channelEvent instanceof SuccessEvent) {
                    ConcurrentHashMap concurrentHashMap2 = ChannelManager.channelCache;
                    // Exiting drops the channel URL from the tracker, and is not gated on a
                    // current user as the enter-side caching is.
                    ChannelCacheTracker.untrack(channelManager2.channelUrl);
                    Object obj2 = ((SuccessEvent) channelEvent).value;
                    if (obj2 instanceof ExitCommand) {
                        exitCommand = (ExitCommand) obj2;
                    }
                    // Same rule as entering: a non-ExitCommand value or a null count leaves the
                    // count unchanged.
                    if (exitCommand != null && exitCommand.count != null) {
                        channelManager2.updateCount(exitCommand.count.intValue(), exitCommand.extra);
                    }
                    ChatHelper.complete(resultCallback2, CallbackResults.EXIT_RESULT);
                } else if (channelEvent instanceof FailureEvent) {
                    ChatHelper.complete(resultCallback2, new DispatchLambda(channelEvent, 7));
                }
                return;
        }
    }
}
