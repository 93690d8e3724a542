// Stand-ins for the unserved Sendbird chat SDK's internals, whose decompiled copies stay out of the build
// (excluded-sources.txt): only the members that the app's code and the R8-merged lambdas call. The SDK and
// its server can't be had, so the SDK is never initialized: no ChatMain is ever made, and getChatMain
// raises the SDK's own "not initialized" error, which its callers report through their callbacks.

package unnamed

/** The SDK's message table access, over its database. */
class MessageDaoImpl private constructor(writable: Any?, readable: Any?) : BaseDao(writable, readable)
