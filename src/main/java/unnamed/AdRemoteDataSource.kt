package unnamed

/**
 * The ad data source (display and paused-playback ads from the ad server) is one of the roles that
 * CommunityApiHolder holds: built with its client info, API runner and ad service, it runs the
 * RemoteCallContinuation kinds 0 and 1 on itself.
 */
typealias AdRemoteDataSource = CommunityApiHolder
