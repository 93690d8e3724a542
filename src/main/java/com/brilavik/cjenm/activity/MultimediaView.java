package com.brilavik.cjenm.activity;

/** Plays a video ad's click target ("mediaURL"), as the dorretec SDK's screen does. */
public class MultimediaView extends com.dorretec.android.view.MultimediaView {
}
