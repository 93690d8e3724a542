package unnamed

import androidx.lifecycle.ViewModel
import com.ralromex.movie.intent.NewMoviePlayerEvent
import kotlinx.coroutines.flow.MutableSharedFlow

// The values that ContentLambda16's restart cases capture, and the small value, action and modifier lambdas
// those cases build: each holds what the cases read.

/** The movie player's view model: the controls' events go out on [events]. */
class NewMoviePlayerViewModel : ViewModel() {
    val events = MutableSharedFlow<NewMoviePlayerEvent>(extraBufferCapacity = 16)

    fun onEvent(event: NewMoviePlayerEvent) {
        events.tryEmit(event)
    }
}
