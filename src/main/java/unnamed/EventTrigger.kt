package unnamed

/** What raised the reaction panel's log. */
interface EventTrigger
