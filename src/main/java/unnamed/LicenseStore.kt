package unnamed

import android.content.Context

/** The downloads' licences (CoreComponent.licenseStore), that the movie, VOD and player helper view models' schedulers hold. */
class LicenseStore(@JvmField val context: Context)
