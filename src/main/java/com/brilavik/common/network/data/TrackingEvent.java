package com.brilavik.common.network.data;

/** A video ad's tracking URL for one stage (start, firstQuartile, midpoint, thirdQuartile, complete). */
public class TrackingEvent {
	private final String type, url;
	private boolean sent;

	public TrackingEvent(String type, String url) {
		this.type = type;
		this.url = url;
	}

	public String getType() { return type; }
	public String getUrl() { return url; }
	public boolean isSent() { return sent; }
	public void markSent(boolean sent) { this.sent = sent; }
}
