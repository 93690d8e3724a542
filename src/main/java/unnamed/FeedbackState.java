/*
 * Lists three feedback states: not applicable, no feedback, or submitted.
 */
package unnamed;

public enum FeedbackState {
    NOT_APPLICABLE,
    NO_FEEDBACK,
    SUBMITTED
}
