/*
 * Copies a group chat channel's member state to or from a JSON dictionary, with the direction
 * chosen by index, and ignores the invoke argument. Index 0 reads the members array into
 * channel.memberStates, keyed by user id, and derives the total and joined counts; explicit count
 * fields in the JSON then override those counts. Any other index writes the current member states
 * back into the dictionary as the members array.
 */
package unnamed

public class MemberListLambda(
  private val data: JsonDictionary,
  private val channel: GroupChatChannel,
  private val index: Int,
) : Function1<Any?, Any?> {
  public override operator fun invoke(value: Any?): Any? {
    when(this.index) {
      0 -> {
        val data = this.data
        val holder = this.channel
        val membersArray = CoroutineLauncher.optArray(data, "members")
        // Without a members array, the existing memberStates map is left as it is, and only the
        // count fields below can change the counts.
        if(membersArray != null) {
          val memberObjects = ArrayList<JsonDictionary>()
          for(member in membersArray.elements) {
            // Elements that are not JSON objects are dropped without error.
            val memberObject = ComposableSection.asObjectOrNull(member)
            if(memberObject != null) {
              memberObjects.add(memberObject)
            }
          }
          val items = ArrayList<PendingEntry2>(CollectionSizeUtils.sizeOrDefault<Any?>(memberObjects, 10))
          for(item in memberObjects) {
            items.add(PendingEntry2(holder.context, item))
          }
          val entries = ArrayList<Pair<String, PendingEntry2>>(CollectionSizeUtils.sizeOrDefault<Any?>(items, 10))
          for(item in items) {
            entries.add(Pair(item.profile.userId, item))
          }
          val list = entries
          val map = holder.memberStates
          // Clearing first makes the JSON list replace the map instead of merging into it, so
          // members missing from the JSON are removed.
          map.clear()
          MapBuilders.putAll(map, list)
          // The count is taken from the map, so entries that share a userId count once.
          holder.memberCount = map.size
          var count = 0
          for(state in map.values) {
            if(state.memberState === MembershipState2.JOINED) {
              count += 1
              // Stops the Int counter from wrapping to a negative value.
              if(count < 0) {
                CollectionIndexUtils.throwCountOverflow()
              }
            }
          }
          holder.joinedMemberCount = count
        }
        // An explicit member_count overrides the size computed from the members array.
        val intField = CoroutineLauncher.optNumber(data, "member_count")
        if(intField != null) {
          holder.memberCount = intField.toInt()
        }
        val intField2 = CoroutineLauncher.optNumber(data, "joined_member_count")
        if(intField2 != null) {
          holder.joinedMemberCount = intField2.toInt()
          // Returns Unit only when joined_member_count is present; otherwise it returns null, even
          // if members were loaded.
          return Unit
        }
        return null
      }
      else -> {
        val data = this.data
        val holder = this.channel
        val membersArray = ArrayList<Any?>(CollectionSizeUtils.sizeOrDefault<Any?>(holder.memberStates.values, 10))
        for(state in holder.memberStates.values) {
          membersArray.add(state.toJson())
        }
        // Replaces any existing members value with one serialized entry per stored member state.
        data.put("members", PlayerLifecycleHelper.toJsonArray(membersArray))
        return Unit
      }
    }
  }
}
