package unnamed

import android.content.Context
import com.ralromex.player.core.domain.player.PlayerError.PlaybackError

object ErrorMessages {
    @JvmField
    val byCode: Map<String, ErrorCodeMapping> = PlaybackErrorCodes.all.associate { code ->
        code.toString() to ErrorCodeMapping(emptyMap(), code.toString())
    }

    /** What a playback error tells the viewer: its guide, else the text of [fallbackRes]. */
    @JvmStatic
    fun resolve(error: PlaybackError, context: Context, fallbackRes: Int): String =
        error.commonErrorGuide.ifBlank { context.getString(fallbackRes) }
}
