package unnamed

import javax.inject.Inject

/** The locally kept setting categories that the developer mode resets. */
enum class SettingCategory { CATEGORY_VERSION }

/** Stores a setting value under its category's name (e.g. "CATEGORY_VERSION"). */
class SetBootConfigUseCase @Inject constructor(private val preference: AppPreference) {
    fun set(category: SettingCategory, value: Any) = preference.put(category.name, value)
}
