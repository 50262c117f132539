/*
 * A View with no drawing or behaviour of its own, whose three constructors just pass through to
 * View so it can be created in code or inflated from XML.
 */
package com.pelbevik.android.mks.mufradat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WritingCover extends View {

	public WritingCover(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public WritingCover(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WritingCover(Context context) {
		super(context);
	}

}
