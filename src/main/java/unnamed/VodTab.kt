package unnamed

// The VOD player screen's state as VodPlayerViewModel builds it: loading, or the loaded content with its episode list.

enum class VodTab { EPISODES, RECOMMEND, CLIP, SHORTS }
