package unnamed

/** A time or size value packed in one word. */
interface PackedValue
