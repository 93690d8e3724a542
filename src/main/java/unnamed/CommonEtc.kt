/*
 * Holds seven nullable team fields that Gson fills from JSON using the keys in the SerializedName
 * annotations. The fields are private and have no accessors here, so the class exposes them
 * through equals, hashCode and toString, and each of these covers the same seven fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName as SerializedField

class CommonEtc {

        @SerializedField("awayteam")
        private var awayTeam: String? = null
        @SerializedField("awayteam_name")
        private var awayTeamName: String? = null
        @SerializedField("hometeam")
        private var homeTeam: String? = null
        @SerializedField("hometeam_name")
        private var homeTeamName: String? = null
        @SerializedField("pickle_yn")
        private var pickleYn: String? = null
        @SerializedField("teamcode")
        private var teamCode: String? = null
        @SerializedField("teamcode_name")
        private var teamCodeName: String? = null

        /**
         * Compares the seven fields one by one by value. Two nulls count as equal, so two
         * instances with no fields set are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            val g = other as? CommonEtc ?: return false
            if (awayTeam != g.awayTeam) return false
            if (awayTeamName != g.awayTeamName) return false
            if (homeTeam != g.homeTeam) return false
            if (homeTeamName != g.homeTeamName) return false
            if (pickleYn != g.pickleYn) return false
            if (teamCode != g.teamCode) return false
            if (teamCodeName != g.teamCodeName) return false
            return true
        }

        /**
         * Folds the fields in declaration order with a factor of 31, and a null field adds 0. An
         * instance with every field null hashes to 0, which agrees with equals for empty
         * instances.
         */
        override fun hashCode(): Int {
            var result = awayTeam?.hashCode() ?: 0
            result = 31 * result + (awayTeamName?.hashCode() ?: 0)
            result = 31 * result + (homeTeam?.hashCode() ?: 0)
            result = 31 * result + (homeTeamName?.hashCode() ?: 0)
            result = 31 * result + (pickleYn?.hashCode() ?: 0)
            result = 31 * result + (teamCode?.hashCode() ?: 0)
            result = 31 * result + (teamCodeName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The labels are camel-cased forms of the JSON keys, for example awayteamName for
            // awayteam_name. The output therefore does not match the serialized key names.
            return "CommonEtc(awayteam=" + awayTeam + ", awayteamName=" + awayTeamName + ", hometeam=" + homeTeam + ", hometeamName=" + homeTeamName + ", pickleYn=" + pickleYn + ", teamcode=" + teamCode + ", teamcodeName=" + teamCodeName + ")"
        }

}
