package qd

/** The password change's outcome: not sent yet, the two entries differ, the rule failed, changed, or refused by the server. */
enum class PasswordChangeState { START, NOTEQUALS, INVALID, SUCCESS, EQUALS }
