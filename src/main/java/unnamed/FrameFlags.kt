// What the AC-4 table-of-contents parse collects about a presentation: the version read from its first
// fitting substream group (-1 until then) and the object count of its last group carrying one.
package unnamed

class FrameFlags {
    @JvmField var presentationVersion: Int = -1
    @JvmField var channelCount: Int = -1
}
