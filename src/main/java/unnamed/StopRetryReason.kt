package unnamed

/** Why the chat reconnect stops retrying (ReconnectingState.onConnectionFailed3): a null reason retries while attempts remain. */
interface StopRetryReason
