package unnamed

/** What a pending write waits on (Fetch kind 11 takes one and runs it under its lock). */
interface WriteTarget
