package com.ralromex.core.data.remote.model

/** The current user's vote in a poll; no caller reads its fields. */
class Bonus
