package unnamed

// Markers of the components that the Hilt bases of a receiver and a service cast to before they fill
// the subclass's fields: the application component for DownloadActionReceiver, the service component
// for MediaNotificationService.
interface DownloadActionReceiverInjector
