package unnamed

typealias RouteAddress = okhttp3.Address
