/*
 * Passes the rotation's start and end degrees and its pivot point to Flip3dAnimation unchanged.
 */
package com.brilavik.cjenm.util;

public class Rotate3dAnimation extends com.dorretec.android.view.Flip3dAnimation {
	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
		super(fromDegrees, toDegrees, centerX, centerY);
	}
}
