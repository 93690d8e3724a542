package com.ralromex.core.cast.event

/** What the cast manager tells the player screens: how a load went, track and session changes. */
interface CastEvent
