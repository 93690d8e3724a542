package unnamed

// ── 최상위 UiState ────────────────────────────────────────────────────────

@Suppress("UndocumentedPublicClass")
data class VodDetailUiState(
    val header: VodDetailHeaderUiState,
    val episodes: VodDetailEpisodesUiState,
    val related: VodDetailRelatedUiState,
    val selectedTab: VodDetailTab,
)
