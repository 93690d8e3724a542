package com.lantalia.media.filter;

/** A filter that the player consults about bitrate (adaptive track) decisions. */
public interface BitrateFilter {
}
