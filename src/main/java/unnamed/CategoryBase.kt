package unnamed

import androidx.annotation.StringRes

/** A category of the my-page notification list, named by its title string. */
abstract class CategoryBase(@StringRes @JvmField val titleRes: Int) : NotificationCategoryType
