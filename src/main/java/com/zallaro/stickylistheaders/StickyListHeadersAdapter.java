package com.zallaro.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;

/**
 * Extends the library's adapter, itself a ListAdapter, so item views still come from getView and
 * the library's list takes it.
 */
public interface StickyListHeadersAdapter extends se.emilsjolander.stickylistheaders.StickyListHeadersAdapter {
	public View getHeaderView(int position, View convertView, ViewGroup parent);

	public long getHeaderId(int position);
}
