package unnamed

import android.content.Context

/** The launcher badge (CoreComponent.badgeManager). */
class BadgeManager(@JvmField val context: Context)
