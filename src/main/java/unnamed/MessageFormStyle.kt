package unnamed

/** The style of a message form item (layout, options, result count). */
interface MessageFormStyle
