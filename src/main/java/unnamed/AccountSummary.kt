package unnamed

/** The summary of an account (case 23). */
interface AccountSummary
