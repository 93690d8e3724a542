// Stand-in for the unserved Sendbird chat SDK: its InitParams, as TvingTalkInitializer builds them.

package unnamed

/** The SDK's init options (none are set by the app). */
class ChatInitOptions
