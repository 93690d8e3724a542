package unnamed

/** The image host that relative image paths are joined to, from the environment's server settings, beside a screen's content store. The app's AuthStateManager (SignInStateRefresher) is one: IntroViewModel's dependencies slot. */
interface DefaultScheduleConfigSource : ScheduleConfigSource {
    val contentStore: ContentStore
    val serverConfig: ServerConfig

    override fun getConfig(): String = serverConfig.getImageBaseUrl()
}
