// Why a download failed (the download manager's failure reasons; LowStorageReason and NoPermissionReason are the others).
package unnamed

sealed interface FailureReason

object ContentChangedReason : FailureReason

object UnknownReason : FailureReason

object LowStorageReason : FailureReason

object NoPermissionReason : FailureReason
