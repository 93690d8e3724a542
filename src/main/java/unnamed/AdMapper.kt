/*
 * Converts an API campaign response into a Snapshot, filling defaults wherever the response leaves
 * fields null. The extension function builds a content header first, then optional details, and
 * passes both with the id to the Snapshot constructor. Enum-like strings are trimmed and
 * upper-cased before matching, and unknown values fall back to fixed defaults. Every duration
 * string goes through parseDuration, which yields null for empty or unparseable text instead of
 * throwing.
 */
package unnamed

import kotlin.time.Duration

fun ApiCampaign.toSnapshot(): Snapshot {
    // A missing id becomes an empty string, so the snapshot id is never null.
    val campaignId = id ?: ""

    // Missing content yields a placeholder header with id 0, empty title and name, and all
    // optional fields null, so callers never see a null header.
    val adContent = content?.let { content ->
        ContentHeader(
            id          = content.id,
            adSignature = content.adSignature,
            adTimestamp = content.adTimestamp,
            adTitle     = content.adTitle ?: "",
            adName      = content.adName ?: "",
            avatarUrl   = content.avatarUrl,
            adIconUrl   = content.adIconUrl,
            tag         = content.tag?.let { tag ->
                val category = tag.category ?: ""
                val topics = tag.topics ?: emptyList()
                // A tag with no category and no topics is dropped rather than kept empty; for
                // example, category null and topics null gives tag null.
                if (category.isEmpty() && topics.isEmpty()) null
                else ContentTag(category, topics)
            }
        )
    } ?: ContentHeader(
        id = 0L,
        adSignature = null,
        adTimestamp = null,
        adTitle = "",
        adName = "",
        avatarUrl = null,
        adIconUrl = null,
        tag = null
    )

    // Details stays null when the response has no details block, and none of the mapping below
    // runs.
    val details = this.details?.let { det ->
        // The audience is resolved here but is not part of Details.
        @Suppress("UNUSED_VARIABLE")
        val audience = when (det.audience.orEmpty().trim().uppercase()) {
            "MEMBER_ONLY" -> Audience.MEMBER_ONLY
            else          -> Audience.MEMBER_ONLY
        }
        // Each status string is trimmed and upper-cased first, so " active " maps to ACTIVE, while
        // a missing or unrecognized status becomes SCHEDULED. Options are sorted by index before
        // mapping, and a non-string or blank extras message becomes an empty string.
        Details(
            adId = det.id,
            selectableType = when (det.selectionType.orEmpty().trim().uppercase()) {
                "SINGLE"   -> SelectionMode.SINGLE
                "MULTIPLE" -> SelectionMode.MULTIPLE
                else       -> SelectionMode.SINGLE
            },
            voteLimit = det.voteLimit ?: 1,
            status = det.status
                ?.let { raw -> raw.trim().uppercase() }
                ?.let { normalized ->
                    when (normalized) {
                        "SCHEDULED"    -> Status2.SCHEDULED
                        "AGGREGATING"  -> Status2.AGGREGATING
                        "ACTIVE"       -> Status2.ACTIVE
                        "CLOSED"       -> Status2.CLOSED
                        else           -> null
                    }
                } ?: Status2.SCHEDULED,
            countdownDuration = det.countdown?.let { parseDuration(it) },
            cooldownDuration  = det.cooldown?.let { parseDuration(it) },
            pollOptions = det.options.orEmpty().sortedBy { it.index }.map { choice ->
                Answer(
                    index         = choice.index,
                    label         = choice.label.orEmpty(),
                    mediaTitle    = choice.mediaTitle,
                    mediaArtist   = choice.mediaArtist,
                    metadata      = choice.metadata?.let { metadata ->
                        PollOptionMetadata(
                            metadata.title,
                            metadata.subtitle,
                            metadata.thumbnailUrl
                        )
                    } ?: PollOptionMetadata(null, null, null),
                    ageRating     = choice.ageRating
                        ?.takeIf { it.length > 0 }
                        ?.let { ageRatingFromCode(it) }
                )
            },
            bonus = det.bonus?.let { bn ->
                BonusSet(
                    prize          = bn.prize == true,
                    eligibleAnswer = bn.eligibleAnswers.orEmpty().map {
                        // Bonus entries keep response order, and a missing or unparseable duration
                        // becomes null rather than failing the whole mapping.
                        BonusEntry(
                            id       = it.id,
                            duration = it.duration?.let { dur -> parseDuration(dur) }
                        )
                    }
                )
            } ?: BonusSet.EMPTY,
            hiddenExternalMessage = det.extras
                ?.get("landing_url_hidden_message")
                ?.let { it as? String }
                ?.takeIf { it.isNotBlank() }
                .orEmpty(),
            resultVisibility = det.resultVisibility
                ?.trim()
                ?.uppercase()
                ?.let {
                    // An unrecognized visibility maps to NEVER, the same result as a missing one.
                    when (it) {
                        "ALWAYS"     -> ResultVisibility.ALWAYS
                        "AFTER_VOTE" -> ResultVisibility.AFTER_VOTE
                        "NEVER"      -> ResultVisibility.NEVER
                        else        -> ResultVisibility.NEVER
                    }
                } ?: ResultVisibility.NEVER,
        )
    }

    return Snapshot(campaignId, adContent, details)
}

/**
 * An empty string skips parsing. Any other text goes to Duration.parse, which accepts forms such
 * as "1m 30s" or ISO-8601 "PT1M30S", and a parse exception is caught by runCatching and returned
 * as null.
 */
fun parseDuration(iso: String): Duration? =
    iso.takeIf { it.isNotEmpty() }?.let { runCatching { Duration.parse(it) }.getOrNull() }
