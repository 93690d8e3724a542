package unnamed

/**
 * 퀵 에피소드 데이터를 담는 [TitledDataHolder] 구현입니다.
 */
data class QuickEpisode(
    override val data: VodData,
) : TitledDataHolder
