// A chat message's sending status and its wire name (the chat SDK's SendingStatus).
package unnamed

enum class SendStatus(val value: String) {
    NONE("none"), PENDING("pending"), FAILED("failed"), SUCCEEDED("succeeded"), CANCELED("canceled"), SCHEDULED("scheduled")
}
