package unnamed

/** Show Bottom Sheet */
data class ShowBottomSheet2(val content: BottomSheetContent) : UriScheme
