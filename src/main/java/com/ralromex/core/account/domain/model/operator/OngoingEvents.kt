package com.ralromex.core.account.domain.model.operator

/** The customer center's ongoing events, as the event list shows them. */
class OngoingEvents {
    /** One event; [summary] is its period, "start~end". */
    data class Event(
        @JvmField val id: String,
        @JvmField val title: String,
        @JvmField val imageUrl: String,
        @JvmField val linkUrl: String,
        @JvmField val type: String,
        @JvmField val summary: String,
    )
}
