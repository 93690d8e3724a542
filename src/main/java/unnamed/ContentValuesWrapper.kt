package unnamed

import android.content.ContentValues

/** A row's column values being built, as the download_media writers fill them. */
class ContentValuesWrapper(@JvmField val values: ContentValues = ContentValues())
