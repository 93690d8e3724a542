package unnamed

/** What a web view screen tells its host. */
enum class WebEventType { NAVIGATE }
