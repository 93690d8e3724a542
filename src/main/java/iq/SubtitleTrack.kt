package iq

/** One subtitle track that the player offers. */
data class SubtitleTrack(val code: String?, val name: String?, val url: String?, val label: String?)
