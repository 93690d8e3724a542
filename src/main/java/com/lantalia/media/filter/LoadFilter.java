package com.lantalia.media.filter;

/** A filter that the player consults about media loads (buffering decisions). */
public interface LoadFilter {
}
