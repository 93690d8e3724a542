package unnamed

/** Compose's sp unit for an integer size. */
object UiUnits {
    @JvmStatic fun sp(value: Int): androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
}
