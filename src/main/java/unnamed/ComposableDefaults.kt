package unnamed

/** The default slot contents of the app's sheets. */
object ComposableDefaults {
    /** The sheet's drag handle: material3's handle bar. */
    @JvmField
    val DRAG_HANDLE: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(1183562914, false, DefaultSheetSlot(0)) as Function2<Composer, Int, Unit>

    /** The default top of a sheet's content: the app's 40 x 4 handle, centred. */
    @JvmField
    val SHEET_CONTENT: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(1183562915, false, DefaultSheetSlot(1)) as Function2<Composer, Int, Unit>

    /** The default header of a sheet's column: the same handle. */
    @JvmField
    val COLUMN_HEADER: Function2<Composer, Int, Unit> = SHEET_CONTENT
}
