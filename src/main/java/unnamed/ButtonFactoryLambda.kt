package unnamed

import android.content.Context
import android.view.View
import com.ralromex.player.googlecast.TvingMediaRouteButton

/** The AndroidView factory that shows the remembered cast button. */
class ButtonFactoryLambda(private val button: TvingMediaRouteButton, val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = button
}
