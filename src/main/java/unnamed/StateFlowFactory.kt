package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.flow.MutableStateFlow

/** Merged static helpers: state flows, the painter modifier and the cancellation exception. */
object StateFlowFactory {
    @JvmStatic fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    /** [action] tagged with where it was raised ([homeType], the program's code and title) for the entry event logs. */
    @JvmStatic fun buildAuthGateActionDefault(
        action: com.ralromex.core.domain.authgate.model.AuthGateAction,
        homeType: String?,
        programCode: String?,
        programTitle: String?,
    ): com.ralromex.core.domain.authgate.model.AuthGateAction =
        action.withEntryEvent(homeType = homeType, programCode = programCode, programTitle = programTitle)
    @JvmStatic fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun cancellationException(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    /** Modifier.paint with its default mask: 4 alignment, 16 alpha, 32 colorFilter (sizeToIntrinsics stays true). */
    @JvmStatic fun painterModifier(modifier: Modifier, painter: Painter, alignment: Alignment?, contentScale: ContentScale,
                                   alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?, mask: Int): Modifier =
        modifier.paint(painter, true, if (mask and 4 != 0) Alignment.Center else alignment!!, contentScale,
            if (mask and 16 != 0) 1f else alpha, if (mask and 32 != 0) null else colorFilter)
}
