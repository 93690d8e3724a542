package unnamed

/**
 * The KBO score-scene sheet over the sports player. A chosen scene's broadcast time is handed back
 * as a fragment result under "request_key_kbo_score_scene_dialog" (ReceiverEventAdapter kind 18,
 * its handleClickEvent), and the sheet closes.
 */
class ScoreSceneDialog : PlayerBottomSheetFragment()
