/*
 * Value holder pairing a code with a program name; two instances are equal only when both strings
 * match, and hashCode combines the same two strings.
 */
package unnamed

class StartPlayer2(val code: String, val programName: String) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is StartPlayer2 && code == other.code && programName == other.programName -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        return code.hashCode() * 31 + programName.hashCode()
    }

    override fun toString(): String {
        return "StartPlayer(code=$code, programName=$programName)"
    }
}
