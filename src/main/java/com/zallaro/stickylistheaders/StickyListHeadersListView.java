/*
 * Adds no behavior to the library's list; both constructors only forward, so code-built and
 * layout-inflated instances act exactly like the library's view.
 */
package com.zallaro.stickylistheaders;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sticky list of the stickylistheaders library under the project's name.
 */
public class StickyListHeadersListView extends se.emilsjolander.stickylistheaders.StickyListHeadersListView {

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
