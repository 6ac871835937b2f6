/*
 * Opens the spinner button's popup as a dropdown beneath the button, horizontally centred on it.
 */
package com.lanlarel.comm;

import android.view.View;

import com.lanlarel.CZLYClient.R;

class SpinnerClickListener implements View.OnClickListener{
	
	final SpinnerButton spinner;
	
	SpinnerClickListener(SpinnerButton spinnerbutton) {
		spinner = spinnerbutton;

	}


	@Override
	public void onClick(View v) {
		// Showing only when the popup exists and is hidden keeps repeated taps from reopening it.
		if (spinner.popupWindow != null && !spinner.popupWindow.isShowing()) {
			//重新指定样式
			spinner.popupWindow.setAnimationStyle(R.style.Animation_dropdown);
			//计算水平偏移量
			int xoff = (spinner.getWidth() - spinner.popupWindow.getContentWidth() - 7) / 2;
			// The xoff computed above centres the popup. For example, a 200px button with 120px
			// content gives (200 - 120 - 7) / 2 = 36. The -5 lifts it to overlap the button edge.
			spinner.popupWindow.showAsDropDown(spinner, xoff, -5);
		}
	}
}
