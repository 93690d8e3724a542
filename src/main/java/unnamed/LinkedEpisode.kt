/*
 * Holds an episode's media code, sequence number and relation as a read-only value, with equality
 * and hashing over all three fields.
 */
package unnamed

class LinkedEpisode(val mediaCode: String, val sequence: Int, val relation: EpisodeSourceType) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedEpisode) return false

        if (mediaCode != other.mediaCode) return false
        if (sequence != other.sequence) return false
        if (relation != other.relation) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, in the same order, so equal episodes
        // hash equal. sequence is added as is.
        var result = mediaCode.hashCode()
        result = 31 * result + sequence
        result = 31 * result + relation.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkedEpisode(mediaCode=$mediaCode, sequence=$sequence, relation=$relation)"
    }
}
