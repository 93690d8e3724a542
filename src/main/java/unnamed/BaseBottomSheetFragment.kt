// The tree's bottom-sheet base is material's BottomSheetDialogFragment.
package unnamed

typealias BaseBottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
