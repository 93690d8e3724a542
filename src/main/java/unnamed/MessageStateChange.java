package unnamed;

/**
 * State transition reported for a message after an update.
 */
public enum MessageStateChange {

  /** Message created in a pending state. */
  PENDING_CREATED,
  /** Message in pending state transitioned to a failed state. */
  PENDING_TO_FAILED,
  /** Message in pending state transitioned to a succeeded state. */
  PENDING_TO_SUCCEEDED,
  /** Message in failed state transitioned to a succeeded state. */
  FAILED_TO_SUCCEEDED,
  /** Message in failed state transitioned to a pending state. */
  FAILED_TO_PENDING,
  /** Message is translated to a different language. */
  TRANSLATED,
  /** Message didn't change state nor is translated. */
  NOTHING,
}
