package cd

/** A provisioning load's progress as GetProvisionUseCase reports it to the older main screen's MainViewModel. */
sealed class ProvisionResult {
    object Loading : ProvisionResult()
    data class Success(val value: Any?) : ProvisionResult()
    data class Error(val throwable: Throwable) : ProvisionResult()
}
