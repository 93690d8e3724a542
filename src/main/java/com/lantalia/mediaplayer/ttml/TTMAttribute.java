package com.lantalia.mediaplayer.ttml;

/** Attributes of the TTML metadata (#metadata) namespace. */
class TTMAttribute extends AttributeTable {
}
