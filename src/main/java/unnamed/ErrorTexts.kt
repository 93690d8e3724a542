package unnamed

/** The text of each player error code: Media3's name of the playback error. */
object ErrorTexts {
    @JvmField
    val byCode: Map<String, String> = PlaybackErrorCodes.all.associate { code ->
        code.toString() to androidx.media3.common.PlaybackException.getErrorCodeName(code)
    }
}
