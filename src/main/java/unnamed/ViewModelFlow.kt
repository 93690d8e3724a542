package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view model's flow derived from one of its upstream flows, by kind. Kind 11 (SupplierFactory kind 1,
 * PlayerDetailViewModel): each stream answer becomes its auth gate (an empty AuthGate when it has none).
 */
class ViewModelFlow(
    @JvmField val kind: Int,
    @JvmField val upstream: Flow<Any?>,
    @JvmField val viewModel: PlayerDetailViewModel,
) : Flow<AuthGate> {
    override suspend fun collect(collector: FlowCollector<AuthGate>) {
        upstream.collect { value ->
            collector.emit(viewModel.toAuthGate(value as MediaInfo2?) ?: AuthGate())
        }
    }
}
