package unnamed

/** Whether the chat SDK's stats are collected and sent, only collected, waiting for config, or off. */
enum class StatState { PENDING, ENABLED, COLLECT_ONLY, DISABLED, NOT_SUPPORTED }
