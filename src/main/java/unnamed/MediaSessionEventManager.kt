package unnamed

// The targets and arguments of ExpireTask's jobs, with the members that each job uses.

/** Job 1: updates the media session with the remote media now playing. */
interface MediaSessionEventManager {
    fun update(media: RemoteMedia)
}
