package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ralromex.core.domain.home.model.popup.BackOfficePopUp
import com.ralromex.core.domain.intro.model.provision.MenuType

/** Where the home screen sends the user: a menu's screen, or the back-office popup over it. */
interface HomeNavigator {
    fun openScreen(context: Context, menuType: MenuType)

    fun showBackOfficePopUp(fragmentManager: FragmentManager, popUp: BackOfficePopUp)
}
