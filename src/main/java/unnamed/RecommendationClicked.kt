package unnamed

// 추천 보드 아이템 클릭
data class RecommendationClicked(
    val event: BoardClickEvent,
) : AuthGateEvent
