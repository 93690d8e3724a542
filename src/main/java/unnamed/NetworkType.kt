package unnamed

/** The kinds of network the app tells apart (the values of CNUtilNetwork.getNetworkType). */
enum class NetworkType { NOCONNECTION, WIFI, MOBILE, UNDEFINED }
