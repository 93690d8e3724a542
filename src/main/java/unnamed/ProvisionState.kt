package unnamed

/** The provisioning answers of the main view model as a compiled body collects them ([upstream]'s flow: each answer as a success). */
class ProvisionState(holder: kotlinx.coroutines.flow.StateFlow<com.ralromex.core.domain.intro.model.provision.Provisioning?>) {
    val upstream = ProvisionUpstream(ContinuationFlow(kotlinx.coroutines.flow.flow {
        holder.collect { if (it != null) emit(Result.success(it)) }
    }))
}

/** LoadDataSuspendLambda 1: the provisioning answers as results (ProvisionFlowCollector 0). */
val MainViewModel.provisionState: ProvisionState get() = ProvisionState(provisionHolder)
