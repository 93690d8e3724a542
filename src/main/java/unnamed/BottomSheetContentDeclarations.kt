/*
 * Marker interface for what a bottom sheet can show, such as BookmarkSheet.
 */
package unnamed

interface BottomSheetContent
