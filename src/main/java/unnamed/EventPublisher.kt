// What the start and main view models hold to publish app events; the view-model component builds it over the API client (binding 21, the player settings).
package unnamed

class EventPublisher(val apiClient: PlayerSettings)
