// Feedback states of a chat message that SwitchMaps maps to its switch cases.
package unnamed

enum class FeedbackStatus { NOT_APPLICABLE, NO_FEEDBACK, SUBMITTED }
