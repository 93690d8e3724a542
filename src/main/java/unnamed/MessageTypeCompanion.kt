/*
 * Maps the user, file and admin message types to four-letter codes.
 */
package unnamed

enum class MessageTypeCompanion(val value: String) { USER("MESG"), FILE("FILE"), ADMIN("ADMM") }
