package unnamed

/** The order of a band's "more" contents, sent as the order query parameter. */
enum class ContentOrder(val value: String) {
    HIT("hit"),
    UPDATE("update"),
    NEW("new"),
}
