/*
 * Resolves HTML img sources in the adapter's rows by reading each src as an integer drawable
 * resource id from the adapter's context.
 */
package com.lanlarel.comm;

import android.graphics.drawable.Drawable;
import android.text.Html;

class ResourceImageGetter implements Html.ImageGetter {

	final MsgListAdapter adapter;

	ResourceImageGetter(MsgListAdapter adapter) {
		this.adapter = adapter;
	}

	// 根据资源文件的ID来取得其image
	@Override
	public Drawable getDrawable(String source) {
		// A non-numeric src throws NumberFormatException, which is not caught here.
		int id = Integer.parseInt(source);
		Drawable drawable = adapter.context.getResources().getDrawable(id);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		return drawable;
	}
}
