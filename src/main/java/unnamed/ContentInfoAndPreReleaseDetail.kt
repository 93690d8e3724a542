package unnamed

import com.ralromex.core.domain.prerelease.model.PrereleaseDetail

/**
 * 콘텐츠 디테일 정보와 프리릴리즈 정보를 담기 위한 데이터클래스
 */

internal data class ContentInfoAndPreReleaseDetail(
    val contentInfo: ContentInfo,
    val prereleaseDetail: PrereleaseDetail?,
)
