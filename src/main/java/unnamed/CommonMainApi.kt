package unnamed

import com.ralromex.core.nav.TvingRoute

import android.app.Activity
import android.content.Intent
import kotlinx.serialization.PolymorphicSerializer
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** Opens the main screen at the route that a navigation event asks for (MainActivity.onNewEvent reads it). */
object CommonMainApi {
    fun navigate(activity: Activity, event: NavigationEvent) {
        val route: TvingRoute = when (event) {
            is OpenDownloadEvent -> DownloadListRoute
            else -> ClearRoute
        }
        val intent = Intent(activity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("EXTRA_TVING_ROUTE", routeJson.encodeToString(PolymorphicSerializer(TvingRoute::class), route))
        activity.startActivity(intent)
    }
}
