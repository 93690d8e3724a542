package com.ralromex.core.cast.googlecast

import unnamed.AudioPreference
import unnamed.MediaInfo2
import unnamed.MediaType
import unnamed.ShortDramaSubtitleTrack

// What GoogleCastManager reads of a media info, under its names.

/** The address to cast: the cast override's, when the answer gives one. */
val MediaInfo2.castUrl: String? get() = castOverrides?.url

/** The address the player plays. */
val MediaInfo2.playUrl: String? get() = contentUrl

/** The audio the user chose for this content. */
val MediaInfo2.preferredAudio: AudioPreference? get() = audioPreference

/** The language of that audio. */
val MediaInfo2.audioLanguage: String? get() = audioPreference?.language

/** Where playback starts, in seconds (the last viewing position). */
val MediaInfo2.startPosition: Long? get() = lastViewTime

/** The subtitles of the content. */
val MediaInfo2.subtitles: List<ShortDramaSubtitleTrack>? get() = subtitleInfo?.filterIsInstance<ShortDramaSubtitleTrack>()

/** The kind of content. */
val MediaInfo2.contentType: MediaType get() = type

// A subtitle track under the names the cast manager matches the receiver's text tracks by.

/** The subtitle's language. */
val ShortDramaSubtitleTrack.language: String get() = lang

/** The subtitle's kind ("cc", "none" or ""), matched against the receiver track's subtype. */
val ShortDramaSubtitleTrack.subtype: String get() = type

/** The subtitle's code, which identifies it. */
val ShortDramaSubtitleTrack.id: String get() = code
