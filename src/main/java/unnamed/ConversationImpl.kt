/*
 * Builds a conversation record from a JSON object of type ii6, reading each field once at
 * construction, and gives value-style equals, hashCode and toString over all thirteen fields. The
 * id must be present, or the constructor throws. A missing channel object becomes an empty one,
 * and the other optional fields stay null when their keys are absent.
 */
package unnamed

internal class ConversationImpl(
	json: ii6,
) {
		/**
		 * When the id is missing, the elvis throws MissingJsonFieldException with the whole JSON
		 * in its message, so no instance exists without an id.
		 */
		val id: Int  			=  json.intValOrNull("id") ?: throw MissingJsonFieldException("Missing id in $json", 6)
		val status: ChannelState 			=  ChannelState.fromValue( json.strVal("status"))
		// a missing channel object falls back to an empty one
		val channelInfo: ChannelInfo  			=  ChannelInfo(json.objValOrNull("channel") ?: ii6())
		val csat: Int?  			=  json.intValOrNull("csat")
		val csatReason: String?  			=  json.strValOrNull("csat_reason")
		val topics: ArrayList<Topic>?  		=  json.listValOrNull("topics")
		/**
		 * Handoff and resolution are wrapped only when their objects exist, so an absent object
		 * leaves the field null rather than empty, unlike channelInfo.
		 */
		val handoff: Handoff?  			=  json.objValOrNull("handoff")?.let(::Handoff)
		val csatType: String?  			=  json.strValOrNull("csat_type")
		val csatExpireAt: Long?  			=  json.longValOrNull("csat_expire_at")
		val resolution: Resolution?  		=  json.objValOrNull("resolution")?.let(::Resolution)
		val handedOverAt: Long?  			=  json.longValOrNull("handed_over_at")
		val aiAgentId: String?  			=  json.strValOrNull("ai_agent_id")
		/**
		 * The agent context keeps the nested object as its string form instead of parsing it.
		 */
		val context: String?  			=  json.objValOrNull("ai_agent_context")?.toString()

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ConversationImpl) return false
			return id == other.id && status == other.status && channelInfo == other.channelInfo &&
				csat == other.csat && csatReason == other.csatReason && topics == other.topics &&
				handoff == other.handoff && csatType == other.csatType && csatExpireAt == other.csatExpireAt &&
				resolution == other.resolution && handedOverAt == other.handedOverAt &&
				aiAgentId == other.aiAgentId && context == other.context
		}

		/**
		 * Folds the fields in declaration order with multiplier 31 and counts a null field as 0,
		 * so two instances that equals accepts get the same hash.
		 */
		override fun hashCode(): Int {
			var result = id.hashCode()
			result = result * 31 + status.hashCode()
			result = result * 31 + channelInfo.hashCode()
			result = result * 31 + (csat?.hashCode() ?: 0)
			result = result * 31 + (csatReason?.hashCode() ?: 0)
			result = result * 31 + (topics?.hashCode() ?: 0)
			result = result * 31 + (handoff?.hashCode() ?: 0)
			result = result * 31 + (csatType?.hashCode() ?: 0)
			result = result * 31 + (csatExpireAt?.hashCode() ?: 0)
			result = result * 31 + (resolution?.hashCode() ?: 0)
			result = result * 31 + (handedOverAt?.hashCode() ?: 0)
			result = result * 31 + (aiAgentId?.hashCode() ?: 0)
			result = result * 31 + (context?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String =
			"ConversationImpl(id=$id, status=$status, channelInfo=$channelInfo, csat=$csat, csatReason=$csatReason, " +
				"topics=$topics, handoff=$handoff, csatType=$csatType, csatExpireAt=$csatExpireAt, " +
				"resolution=$resolution, handedOverAt=$handedOverAt, aiAgentId=$aiAgentId, context=$context)"
}
