package unnamed

/**
 * The kind of network a request goes out on, as the API's networkCode parameter names it
 * (CommonUtils.errorCodeOf gives CSND0100, CSND0200, CSND0300 or CSND0500; NoCsndCode sends none).
 */
sealed interface NetworkCode

data object Csnd0100 : NetworkCode

data object Csnd0200 : NetworkCode

data object Csnd0300 : NetworkCode

data object Csnd0500 : NetworkCode

data object NoCsndCode : NetworkCode
