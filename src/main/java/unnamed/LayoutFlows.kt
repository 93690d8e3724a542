package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The screens' shared layout flows. */
object LayoutFlows {
    @JvmField val bottomPaddingFlow: MutableStateFlow<PaddingInfo> = MutableStateFlow(PaddingInfo(0f))
}
