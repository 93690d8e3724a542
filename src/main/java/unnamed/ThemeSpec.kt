package unnamed

import android.content.Context
import okhttp3.OkHttpClient

/**
 * The shorts pages' player source (DI case 14): the app context, the HTTP client its media
 * requests go through, and the player configuration.
 */
class ThemeSpec(
    val context: Context,
    val httpClient: OkHttpClient,
    val playerConfig: PlayerConfig2,
)
