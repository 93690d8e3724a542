// Library copy (not served: the chat SDK): members R8 merged into CaseLambda; kept out of the build.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

// Members of class CaseLambda, moved here verbatim.
// Cases of the `when (index)` in invoke.
class CaseLambda {
            /**
             * Case 1 handles a member event for o, a GroupChannel. first is the member, second the
             * manager and third the event. It returns the channel's stored copy of that member, or
             * first when none is stored.
             */
            1 -> {
                val channel = o as GroupChannel
                val userId = (first as ChannelMember).info.userId
                val currentUser = (second as ChannelManager).context.currentUser()
                // The channel's own state changes only when the member is the signed-in user. The
                // channel is unhidden, its state is set to INVITED unless it is already JOINED,
                // and it takes the event's invitedAt when one is present.
                if ((if (currentUser != null) currentUser.info.userId else null) == userId) {
                    channel.setHiddenState(HiddenState.UNHIDDEN)
                    if (channel.myMemberState != MembershipState2.JOINED) {
                        channel.setMyMemberState(MembershipState2.INVITED)
                    }
                    val invitedAt = (third as MemberEvent).invitedAt.value as Long?
                    if (invitedAt != null) {
                        channel.invitedAt = invitedAt
                    }
                }
                // The memberMap lookup runs while holding the channel's lock, and its Boolean
                // result decides between adding the member and updating an existing one.
                val found = synchronized(channel) {
                    CollectionUtils.evaluate(channel.memberMap, MemberLookup(userId, channel, 1)) as Boolean
                }
                // A member that is not found is added with the event's timestamp, unless the
                // channel limits its members. Otherwise, a stored member whose state is NONE moves
                // to INVITED, and any other state is left as it is.
                if (!found && !channel.isLimitedMembers) {
                    channel.addMember(first as ChannelMember, (third as MemberEvent).timestamp)
                } else {
                    val existing = channel.findMember(userId)
                    if (existing != null) {
                        var pending: ChannelMember? = null
                        if (existing.memberState == MembershipState2.NONE) {
                            pending = existing
                        }
                        if (pending != null) {
                            pending.memberState = MembershipState2.INVITED
                        }
                    }
                }
                // The member is looked up again after the add, so the caller gets the channel's
                // instance whenever one exists.
                val member = channel.findMember(userId)
                return if (member == null) first as ChannelMember else member
            }
            /**
             * Cases 2 and 3 run the same steps for a text message and for a media message. They
             * refresh the matching member's sender, try the message as the channel's last message,
             * and update its parent message when the store accepts it. They return whether the
             * last message changed.
             */
            2 -> {
                val channel = o as GroupChannel
                val handle = third as ChannelHandle
                val manager = second as ChannelManager
                val message: ChatMessage = first as TextMessage
                val sender = message.sender
                val member = channel.findMember(if (sender != null) sender.info.userId else null)
                if (sender != null && member != null) {
                    member.updateSender(sender)
                }
                var changed = false
                // When the channel has a message filter, only a matching message reaches
                // setLastMessage. That call's own result then decides whether the last message
                // changed.
                if ((!channel.hasMessageFilter || channel.matchesFilter(message)) && channel.setLastMessage(message)) {
                    changed = true
                }
                if (manager.messageStore().shouldUpdate(handle, MessageLists.of(message))) {
                    val parentId = message.parentMessageId
                    if (parentId != null) {
                        ChannelManager.updateParentMessage(manager, parentId, handle, message)
                    }
                }
                // The channel-changed notice goes out only when the last message was replaced, and
                // only after the parent-message update.
                if (changed) {
                    ChannelManager.notifyChannelChanged(manager, handle)
                }
                return changed
            }
            3 -> {
                val channel = o as GroupChannel
                val handle = third as ChannelHandle
                val manager = second as ChannelManager
                val message: ChatMessage = first as MediaMessage
                val sender = message.sender
                val member = channel.findMember(if (sender != null) sender.info.userId else null)
                if (sender != null && member != null) {
                    member.updateSender(sender)
                }
                var changed = false
                if ((!channel.hasMessageFilter || channel.matchesFilter(message)) && channel.setLastMessage(message)) {
                    changed = true
                }
                if (manager.messageStore().shouldUpdate(handle, MessageLists.of(message))) {
                    val parentId = message.parentMessageId
                    if (parentId != null) {
                        ChannelManager.updateParentMessage(manager, parentId, handle, message)
                    }
                }
                if (changed) {
                    ChannelManager.notifyChannelChanged(manager, handle)
                }
                return changed
            }
            /**
             * Case 4 merges fetched message chunks into the channel's cache. It does this only
             * when local caching is on and the channel supports the message cache, and it returns
             * Unit.
             */
            4 -> {
                val channel = o as GroupChannel
                val chunks = (first as ChunkUpdate).chunks
                val useLocalCaching = channel.context.useLocalCaching as AtomicBoolean
                DebugLog.write(
                    "useLocalCaching: " + useLocalCaching.get() + ", isMessageCacheSupported: " +
                        channel.isMessageCacheSupported() + ", chunkList : " + chunks
                )
                if (useLocalCaching.get() && channel.isMessageCacheSupported()) {
                    val current = channel.messageChunk()
                    // With no cached chunk, oldest is Long.MAX_VALUE and latest is 0, so a chunk
                    // with positive timestamps falls into both lists. With a cached range of 100
                    // to 200, a chunk from 50 to 150 goes only into older, while a chunk from 50
                    // to 250 goes into both.
                    val oldest = if (current != null) current.oldestTs else Long.MAX_VALUE
                    val currentAgain = channel.messageChunk()
                    val latest = if (currentAgain != null) currentAgain.latestTs else 0L
                    // chunks that reach further back than the cached range
                    val older = ArrayList<Any?>()
                    for (item in chunks) {
                        if ((item as MessageChunk).oldestTs < oldest) {
                            older.add(item)
                        }
                    }
                    val olderSorted = ListUtils.sortedWith(ChunkComparator(27), older)
                    // chunks that reach further forward than the cached range
                    val newer = ArrayList<Any?>()
                    for (item in chunks) {
                        if ((item as MessageChunk).latestTs > latest) {
                            newer.add(item)
                        }
                    }
                    val newerSorted = ListUtils.sortedWith(ChunkComparator(26), newer)
                    // Newer chunks are merged before older ones, and count tallies how many
                    // mergeChunk calls returned true. A single success in either list sends the
                    // channel-changed notice through the sync task's manager.
                    val newerMerged = newerSorted.count { channel.mergeChunk(it as MessageChunk) }
                    val olderMerged = olderSorted.count { channel.mergeChunk(it as MessageChunk) }
                    if (newerMerged > 0 || olderMerged > 0) {
                        ChannelManager.notifyChannelChanged((second as ChunkSyncTask).manager, third as ChannelHandle)
                    }
                }
                return Unit
            }
            /**
             * Case 6 logs the handler's name, user and connection state, then passes the user and
             * state to the handler.
             */
            6 -> {
                val handler = o as ConnectionHandler
                val name = first as String
                val user = second as AccountUser
                val state = third as ConnectionState
                DebugLog.write("[$name] handler is called $user $state")
                handler.handle(user, state)
                return Unit
            }
            /**
             * Case 7 checks whether the session has run for less than the configured minimum
             * timeout. If it has, timeoutRef is updated through TimeoutUpdater with that minimum.
             * In every case a TimeoutTask for the listener is then launched in the scope.
             */
            7 -> {
                val scope = first as SessionScope
                val impl = scope as SessionScopeImpl
                val elapsed = impl.elapsed()
                val config = second as TimeoutConfig
                if (elapsed < config.minTimeout) {
                    val timeout = config.minTimeout
                    val ref = impl.timeoutRef
                    val updater = TimeoutUpdater(timeout, 1)
                    // compare-and-set retry until the updated value is stored
                    outer@ while (true) {
                        val current = ref.get()
                        val next = updater.invoke(current)
                        do {
                            if (ref.compareAndSet(current, next)) {
                                break@outer
                            }
                        } while (ref.get() === current)
                    }
                }
                Launcher.launch(scope, null, null, TimeoutTask(third as TimeoutListener, null, 1), 3)
                return Unit
            }
}
