package unnamed

/** Loads the tooltip that a bottom menu shows: its menu id and the token (the id) of the tooltip. */
interface TooltipInfoUseCase {
    suspend fun fetchTooltipInfo(): Result<MenuTooltip>
}
