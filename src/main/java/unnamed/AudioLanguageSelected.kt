/*
 * A dialog event carrying the picked audio language, possibly null.
 */
package unnamed

import android.os.Parcelable

data class AudioLanguageSelected(val audioLanguage: Parcelable?) : LanguageDialogEvent
