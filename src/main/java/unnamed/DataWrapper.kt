package unnamed

/**
 * 메인 클래스
 * 
 * @param data 데이터
 */
data class DataWrapper(override val data: BannerData) : CategoryProvider {
    override fun toString(): String = "Main(data=$data)"
}
