package unnamed

/**
 * The 8 passed to ClickEvent3 is fixed for every login click.
 */
data class LoginClick(override val screen: LayoutOwner, val serviceType: String) : ClickEvent3(screen, 8) {
}
