package unnamed

object ErrorMessages {
    @JvmField
    val byCode: Map<String, ErrorCodeMapping> = PlaybackErrorCodes.all.associate { code ->
        code.toString() to ErrorCodeMapping(emptyMap(), code.toString())
    }
}
