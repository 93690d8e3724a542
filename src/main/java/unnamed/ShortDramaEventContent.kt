/*
 * Holds the details of a short-drama item: the screen, the service type, its position in the band,
 * program and episode codes, the program name, and A/B test and band data.
 */
package unnamed

public data class ShortDramaEventContent(
    val screen          : LayoutOwner,
    val serviceType     : Defaults,
    val position        : Int,
    val programCode     : String,  //콘텐츠코드
    val code            : String,  //에피소드코드
    val programName     : String,  //프로그램명
    val defaultYn       : Boolean, //기본편성여부
    val abTestGroup     : String?, //AB테스트그룹
    val bandModel       : String?, //밴드타입정보
    val homeType        : String?  //홈타입정보
) {
    /**
     * Constructor for callers without screen details: it takes the screen and service type from
     * shared defaults, sets defaultYn to false and leaves homeType null.
     */
    public constructor(
        position: Int,
        programCode: String,
        code: String,
        programName: String,
        abTestGroup: String?,
        bandModel: String?
    ) : this(
        screen = CommandCategory.defaultScreen,
        serviceType = DefaultServiceType,
        position = position,
        programCode = programCode,
        code = code,
        programName = programName,
        defaultYn = false,
        abTestGroup = abTestGroup,
        bandModel = bandModel,
        homeType = null
    )
}
