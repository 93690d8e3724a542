package unnamed

import javax.inject.Inject

/** Reads a boot configuration value, stored under its type's lower-case name (e.g. "allow_channel_filter"). */
class GetBootConfigUseCase @Inject constructor(private val preference: AppPreference) {
    fun execute(type: BootConfigType): Any? = preference.getString(type.name.lowercase())
}
