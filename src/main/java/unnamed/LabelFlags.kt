/*
 * Carries the content label flags read from JSON by Gson and turns them into the domain LabelVo.
 * Each property is bound to a JSON key by the aliased SerializedName annotation. The keys match
 * the property names except for isLiveFree, which reads the key "isFree". Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor, and a flag left out
 * when the object is built stays false while gradeCode and isImmersive stay null. isImmersive is a
 * nullable Boolean, so it keeps three states: true, false and not given.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

import com.ralromex.core.domain.home.model.LabelVo

/**
 * 레이블 정보 Response
 *
 * @property isOriginal 오리지널 여부
 * @property isOnly 단독 여부
 * @property isTotalFree 전체무료
 * @property isPartialFree 부분무료
 * @property isLiveFree LIVE 무료
 * @property isGrade19 19+
 * @property isGrade18 18+
 * @property isDirector 감독판
 * @property isUncut 무삭제
 * @property isPilot 파일럿
 * @property isDubbing 더빙
 * @property isSubtitle 자막
 * @property isExtended 확장판
 * @property isEvent 이벤트
 * @property isPPV PPV
 * @property isLive LIVE
 * @property gradeCode 등급 코드
 * @property isEarlyRelease 조기공개
 * @property isRedDot 빨간점
 * @property isNew NEW
 * @property isAd 광고(AD) 여부
 */
data class LabelFlags(
    @g6d("isOriginal")
    val isOriginal: Boolean = false,
    @g6d("isOnly")
    val isOnly: Boolean = false,
    @g6d("isTotalFree")
    val isTotalFree: Boolean = false,
    @g6d("isPartialFree")
    val isPartialFree: Boolean = false,
    @g6d("isFree")
    val isLiveFree: Boolean = false,
    @g6d("isFirstOpen")
    val isFirstOpen: Boolean = false,
    @g6d("isCommentary")
    val isCommentary: Boolean = false,
    @g6d("isNewEpisode")
    val isNewEpisode: Boolean = false,
    @g6d("isGrade19")
    val isGrade19: Boolean = false,
    @g6d("isGrade18")
    val isGrade18: Boolean = false,
    @g6d("isCineSame")
    val isCineSame: Boolean = false,
    @g6d("isDirector")
    val isDirector: Boolean = false,
    @g6d("isUncut")
    val isUncut: Boolean = false,
    @g6d("isPilot")
    val isPilot: Boolean = false,
    @g6d("isDubbing")
    val isDubbing: Boolean = false,
    @g6d("isSubtitle")
    val isSubtitle: Boolean = false,
    @g6d("isExtended")
    val isExtended: Boolean = false,
    @g6d("isEvent")
    val isEvent: Boolean = false,
    @g6d("isSpecial")
    val isSpecial: Boolean = false,
    @g6d("isQuickVod")
    val isQuickVod: Boolean = false,
    @g6d("isPPV")
    val isPPV: Boolean = false,
    @g6d("isLive")
    val isLive: Boolean = false,
    @g6d("gradeCode")
    val gradeCode: String? = null,
    @g6d("isImmersive")
    val isImmersive: Boolean? = null,
    @g6d("isEarlyRelease")
    val isEarlyRelease: Boolean = false,
    @g6d("isTvod")
    val isTvod: Boolean = false,
    @g6d("isRedDot")
    val isRedDot: Boolean = false,
    @g6d("isNew")
    val isNew: Boolean = false,
    @g6d("isAd")
    val isAd: Boolean = false,
) {
    // Builds a LabelVo by passing every property by position in declaration order, including the
    // nullable gradeCode and isImmersive unchanged. Most arguments are Booleans, so if this order
    // and the order of LabelVo's constructor drift apart, the compiler will not notice and flags
    // will land in the wrong slots. Keep both lists in step when adding a flag.
    fun toLabelVo(): LabelVo {
        return LabelVo(
            isOriginal,
            isOnly,
            isTotalFree,
            isPartialFree,
            isLiveFree,
            isFirstOpen,
            isCommentary,
            isNewEpisode,
            isGrade19,
            isGrade18,
            isCineSame,
            isDirector,
            isUncut,
            isPilot,
            isDubbing,
            isSubtitle,
            isExtended,
            isEvent,
            isSpecial,
            isQuickVod,
            isPPV,
            isLive,
            gradeCode,
            isImmersive,
            isEarlyRelease,
            isTvod,
            isRedDot,
            isNew,
            isAd,
        )
    }

    // Replaces the generated data-class text with a hand-written one headed LabelResponse that
    // names every property. A property added to the class shows up in this text only once it is
    // added here too.
    override fun toString(): String =
        "LabelResponse(isOriginal=$isOriginal, isOnly=$isOnly, isTotalFree=$isTotalFree" +
            ", isPartialFree=$isPartialFree, isLiveFree=$isLiveFree, isFirstOpen=$isFirstOpen" +
            ", isCommentary=$isCommentary, isNewEpisode=$isNewEpisode, isGrade19=$isGrade19" +
            ", isGrade18=$isGrade18, isCineSame=$isCineSame, isDirector=$isDirector" +
            ", isUncut=$isUncut, isPilot=$isPilot, isDubbing=$isDubbing, isSubtitle=$isSubtitle" +
            ", isExtended=$isExtended, isEvent=$isEvent, isSpecial=$isSpecial" +
            ", isQuickVod=$isQuickVod, isPPV=$isPPV, isLive=$isLive, gradeCode=$gradeCode" +
            ", isImmersive=$isImmersive, isEarlyRelease=$isEarlyRelease, isTvod=$isTvod" +
            ", isRedDot=$isRedDot, isNew=$isNew, isAd=$isAd)"
}
