/*
 * Suspends for 500 milliseconds, then asks the navigator to open the given menu type with its
 * optional arguments; if the coroutine is cancelled during the wait, navigation never happens.
 */
package unnamed

import android.os.Bundle

import com.ralromex.core.domain.intro.model.provision.MenuType

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay

class DelayedMenuLaunch(
  private val navigator: Navigator,
  private val menuType: MenuType,
  private val args: Bundle?
) {

    suspend operator fun invoke() {
        // waits briefly before opening the menu
        delay(500L.milliseconds)
        navigator.navigateToMenu(menuType, args)
    }
}
