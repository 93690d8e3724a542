package unnamed

/** The main view model's provisioning answer as it changes ([source], null before the first), for LoadDataSuspendLambda 2. */
class ProvisionEvents(holder: kotlinx.coroutines.flow.StateFlow<com.ralromex.core.domain.intro.model.provision.Provisioning?>) {
    @JvmField val source = ContinuationFlow(holder)
}

/** LoadDataSuspendLambda 2: the provisioning answers (their bottom-menu tooltips, ProvisionFlowCollector 1). */
val MainViewModel.provisionEvents: ProvisionEvents get() = ProvisionEvents(provisionHolder)
