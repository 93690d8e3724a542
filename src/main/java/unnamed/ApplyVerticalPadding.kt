package unnamed

/** Pads [view] by the system bars' top and bottom insets, keeping its side padding. */
fun applyVerticalPadding(view: android.view.View, top: Int, bottom: Int) =
    view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
