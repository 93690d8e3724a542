package unnamed

/** Whether the signed-in customer is verified. */
fun interface VerificationResolver {
    fun resolve(): Result<Boolean>
}
