/*
 * Pairs a RemoteViews with its InsertedViewInfo, compared field by field.
 */
package unnamed

import android.widget.RemoteViews

data class RemoteViewsInfo(val remoteViews: RemoteViews, val view: InsertedViewInfo)
