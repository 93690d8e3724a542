package unnamed

import android.content.Context

/** The deep link received last (CoreComponent.deepLinkStore). */
class DeepLinkStore(@JvmField val context: Context)
