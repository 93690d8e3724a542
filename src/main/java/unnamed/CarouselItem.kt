package unnamed

/** A catalog carousel item: its id, and whether it is selected or the default one. */
data class CarouselItem(val id: CarouselItemId, val isSelected: Boolean, val isDefault: Boolean) {
    companion object {
        @JvmField val EMPTY = CarouselItem(CarouselItemId(""), false, false)
    }
}
