package unnamed

/** The channel id as the live logs carry it: trimmed, and null when blank. */
fun toLogId(channelId: String): String? = channelId.trim().takeIf { it.isNotEmpty() }
