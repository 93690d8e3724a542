package com.lantalia.mediaplayer.ttml;

/** Attributes of the TTML styling (#styling) namespace. */
class TTSAttribute extends AttributeTable {
}
