package unnamed

/** What the back-office pop-up check answered (a back-office pop-up, a dark-pattern agreement, …). */
abstract class BackOfficeStateBase
