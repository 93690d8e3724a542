package unnamed

/** The buttons of a live-commerce banner. */
enum class LiveCommerceButton(val value: String) { BANNER("banner"), BUY("buy"), CLOSE("close") }
