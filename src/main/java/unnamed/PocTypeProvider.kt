package unnamed

import android.app.Application
import net.cj.cjhv.gs.tving.view.player.CNLogReporter

/** The app's service type (CNLogReporter.getPocType), as a social sign-in's token is sent with it. */
class PocTypeProvider(private val application: Application) {
    fun getToken(): Result<String> = runCatching { CNLogReporter.getPocType(application) }
}
