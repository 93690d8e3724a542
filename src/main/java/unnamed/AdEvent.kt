package unnamed

/** An ad link of the live detail was seen or tapped, while [content] played. */
data class AdEvent(val content: LogContent, val eventType: AdEventType)
