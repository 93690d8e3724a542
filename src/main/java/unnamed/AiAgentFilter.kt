package unnamed

/** Which AI-agent channels a channel change-log query includes. */
enum class AiAgentFilter(val value: String) { ALL("all") }
