package unnamed

import javax.inject.Inject

/** Whether account sharing is on: its stored flag with a stored URL. */
class CheckAccountSharing @Inject constructor(private val repository: SharingRepository) {
    fun check(): Boolean? = repository.isAccountSharing()
}
