// core4: library types that the code names under other names.
package unnamed

/** Material's modal bottom sheet fragment. */
typealias SheetDialogFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Material's bottom sheet dialog. */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
