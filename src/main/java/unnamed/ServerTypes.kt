package unnamed

/** The servers by the names the remote config uses. */
object ServerTypes {
    @JvmField val bff: ApiServer = ApiServer.BFF
    @JvmField val api: ApiServer = ApiServer.API
}
