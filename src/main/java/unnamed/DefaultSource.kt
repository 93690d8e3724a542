package unnamed

import javax.inject.Provider

/** The image server's base URL as the image URL builders read it (relative image paths are put after it). */
object DefaultSource {
    @JvmField
    val value: Provider<String> = Provider { lw.DeviceCodes.BASE_URL }
}
