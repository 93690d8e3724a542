package unnamed

/** Show Bottom Sheet */
data class ShowBottomSheet( val content: BottomSheetContent) : UriScheme
