package unnamed

typealias MediaInfo2 = MediaInfo
