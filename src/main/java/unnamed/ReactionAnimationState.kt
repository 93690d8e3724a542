package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.compose.LottieAnimatable
import kotlinx.coroutines.CoroutineScope

/**
 * The remembered state of the reaction (finger heart) animation: the Lottie animatable that plays
 * it, the scope it plays in, the composition it reads lazily, and whether it is shown now.
 */
class ReactionAnimationState(
    val animatable: LottieAnimatable,
    val scope: CoroutineScope,
    val composition: () -> Any?,
) {
    val visible: MutableState<Boolean> = mutableStateOf(false)
}
