// The tree's SubtitleCue is Media3's text Cue.
package unnamed

typealias SubtitleCue = androidx.media3.common.text.Cue
