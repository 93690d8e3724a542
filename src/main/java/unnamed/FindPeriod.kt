package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The period a list page's bands are counted over: the day it is loaded, as "yyyy.MM.dd". */
fun BandPageLoader.findPeriod(): String = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date())
