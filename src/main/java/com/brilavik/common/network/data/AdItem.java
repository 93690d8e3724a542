package com.brilavik.common.network.data;

/** One ad of a server answer. */
public interface AdItem {
	String getPathType();
	String getClickOption();
	String getClickActionType();
	String getClickUrl();
	String getEndTime();
	String getViewInfo();
	String getWidth();
	String getHeight();
}
