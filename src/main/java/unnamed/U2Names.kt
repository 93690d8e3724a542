package unnamed

typealias LogCategory = LogTag
