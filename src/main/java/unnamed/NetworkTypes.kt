package unnamed

/** The network kinds the request headers tell apart: MOBILE is the plain mobile network (its teleCode is CSCD0100). */
object NetworkTypes {
    @JvmField
    val MOBILE: NetworkCode = Csnd0100
}
