/*
 * Missing values get defaults: absent times become 0, absent texts become empty, absent yes/no
 * flags become false, an unknown status becomes PREV, an unknown content type becomes NONE, and an
 * unknown half-inning stays null.
 */
package unnamed

/**
 * One schedule entry as the schedule screen lists it: an entry with both teams is a sports game
 * ([SportsInfo]), any other is a broadcast ([Content]). An entry without a code is dropped.
 */
fun ScheduleItemResponse.toContentItem(): DisplayableLink? {
    // Shadows the nullable property with a non-null local, so an entry with no code returns null
    // before anything else is read.
    val code = code ?: return null
    // Copied to locals so that the null check below smart-casts them for the team mapping.
    val awayTeam = away
    val homeTeam = home
    // Both teams are needed; an entry with only one of them falls through to a broadcast.
    if (awayTeam != null && homeTeam != null) {
        return SportsInfo(
            code = code,
            linkUrl = linkUrl,
            dateTime = dateTime ?: 0L,
            stadium = stadium.orEmpty(),
            status = ScheduleStatus.entries.find { it.name == status } ?: ScheduleStatus.PREV,
            away = awayTeam.toScheduleTeam(),
            home = homeTeam.toScheduleTeam(),
            inning = inning,
            topBottom = TopBottom.entries.find { it.name == topBottom },
            quarter = quarter,
            quarterStatus = quarterStatus,
            broadcastLabel = when {
                // TSM wins over fandom when a label has both flags set, and a missing label gives
                // NONE.
                label?.isTSM == true -> BadgeType.TSM
                label?.isFandom == true -> BadgeType.FANDOM
                else -> BadgeType.NONE
            },
            channelCode = channelCode,
        )
    }
    // The content type is matched against entry names ignoring case, so a lower-case type still
    // finds an upper-case entry name.
    return Content(
        code = code,
        linkUrl = linkUrl,
        title = title.orEmpty(),
        contentType = BroadcastKind.entries.find { it.name.equals(contentType, ignoreCase = true) } ?: BroadcastKind.NONE,
        scheduleCode = scheduleCode,
        imageUrl = imageUrl,
        broadcastStartTime = broadcastStartTime ?: 0L,
        broadcastEndTime = broadcastEndTime ?: 0L,
        isReservable = isReservable == true,
        isPrerelease = isPrerelease == true,
        isReserved = isReserved == true,
        stillshotUrl = stillshotUrl,
        grade = if (label?.isGrade19 == true) Grade.GRADE_19 else Grade.NONE,
        channelCode = channelCode,
    )
}

private fun ScheduleTeamResponse.toScheduleTeam(): ScheduleTeam = ScheduleTeam(
    code = code.orEmpty(),
    name = name.orEmpty(),
    logoUrl = logoUrl.orEmpty(),
    score = score,
    colorHex = color,
    isWin = isWin == true,
    isMyTeam = isMyTeam == true,
)
