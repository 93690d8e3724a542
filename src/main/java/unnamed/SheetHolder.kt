package unnamed

/** A sheet the overlay slides back to its rest position before it hides (id 18). */
interface SheetHolder {
    val offset: SheetOffset
}
