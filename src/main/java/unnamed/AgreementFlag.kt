// Whether the user agreed to a dark-pattern promotion offer, as the server's Y/N flag says.
package unnamed

data class AgreementFlag(val isAgreed: Boolean)
