package unnamed

// The live menu's intents (beside LiveMenuIntents.kt) and the actions of its content list.

object BackClickIntent : BookmarkAction
