package com.lantalia.mediaplayer.ttml;

/** Character data of a TTML element. */
class PCDATA {
	private final String text;

	PCDATA(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
