package state

/** What a create, update or delete of the older profile edit screen ended in. */
sealed class ProfileEditSideEffect {
    sealed class CreateResult : ProfileEditSideEffect() {
        data class Success(val profileNo: String?, val profileName: String?, val image: String?) : CreateResult()
        data class Failure(val cause: Exception) : CreateResult()
    }

    sealed class UpdateResult : ProfileEditSideEffect() {
        data class Success(val profileNo: String?, val profileName: String?, val image: String?) : UpdateResult()
        data class Failure(val cause: Exception) : UpdateResult()
    }

    sealed class DeleteResult : ProfileEditSideEffect() {
        data class Success(val profileNo: String?, val profileName: String?, val image: String?) : DeleteResult()
        /** The profile in use was deleted: back to the main screen. */
        object Navigate : DeleteResult()
        data class Failure(val cause: Exception) : DeleteResult()
    }
}
