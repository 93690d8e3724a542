package hl

/** The popup notice that the boot answer may carry; no caller reads its fields. */
class b_2
