package unnamed

/** Loading the provisioning answer failed. */
data class ProvisionFailedEvent(val error: Throwable) : UiEvent
