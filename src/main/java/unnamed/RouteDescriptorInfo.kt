package unnamed

/** State that a media route entry waits on; it declares no members. */
interface RouteDescriptorInfo
