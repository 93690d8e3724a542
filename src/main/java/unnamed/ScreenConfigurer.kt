/*
 * Singleton lambda that configures a ScreenBuilder. It resets the builder, sets empty items, the
 * standard theme and AccessMode.NONE, enables the toolbar, search bar and bottom navigation bar,
 * applies the default status bar scheme, and calls build last.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ScreenConfigurer(arity: Int) : Lambda<Unit>(arity), Function1<ScreenBuilder, Unit> {
    override fun invoke(receiver: ScreenBuilder) {
        receiver.apply {
            reset()
            setItems(EmptyItems)
            setTheme(ScreenTheme.standard)
            enableToolbar()
            setMode(AccessMode.NONE)
            enableSearchBar()
            enableBottomNavigationBar()
            useDefaultStatusBarScheme()
            build()
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ScreenConfigurer = ScreenConfigurer(1)
    }
}
