package unnamed

/**
 * The terms a sign-up agrees to (AuthRepository.sendAgreements sends each as agreed), by its server
 * code. No term's server code is named anywhere (and nothing calls sendAgreements), so it lists none.
 */
enum class AgreementType(val code: String)
