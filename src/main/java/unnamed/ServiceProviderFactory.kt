package unnamed

/**
 * The service component's lazily built download notification manager (CastServiceComponentImpl.lazyComponent,
 * which the download service takes as its notification manager): the service's foreground notification,
 * posted in the download channel, with the download notifier's titles and notifications.
 */
class ServiceProviderFactory(@JvmField val coreComponent: CoreComponent, @JvmField val component: CastServiceComponentImpl) : Provider2 {
    override fun get(): Any {
        val notifier = coreComponent.downloadNotifierProvider.get() as DownloadNotifier
        val config = coreComponent.notificationBuilderProvider.get() as NotificationConfig
        return DownloadForegroundNotificationManager(component.service, DownloadNotificationChannel(config, notifier), notifier)
    }
}
