package unnamed

/** The decoder's out-registers (protobuf's ArrayDecoders.Registers): each read stores its value here and returns the next position. */
class ParserResult {
    @JvmField var intValue: Int = 0
    @JvmField var longValue: Long = 0L
    @JvmField var objectValue: Any? = null
}
