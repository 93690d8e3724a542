package unnamed

/** The audio and subtitle track sheet's result key: the cast screen seeks back to its last position when it is set. */
object ContentTrackFragment {
    const val RESULT_PLAYER_SETTINGS_POSITION_RESTORE_REQUIRED = "result_player_settings_position_restore_required"
}
