package unnamed

/** Builds the label screen's log events. */
class ContextSaver {
    fun newRequestResult(action: EventAction, oldCc: String, labelFlag: String): Result<Map<String, Any?>> =
        runCatching { mapOf("action" to action.name.lowercase(), "old_cc" to oldCc, "label_flag" to labelFlag) }
}
