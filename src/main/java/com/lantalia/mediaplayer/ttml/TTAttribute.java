package com.lantalia.mediaplayer.ttml;

/** Attributes of the TTML (http://www.w3.org/ns/ttml) namespace. */
class TTAttribute extends AttributeTable {
}
