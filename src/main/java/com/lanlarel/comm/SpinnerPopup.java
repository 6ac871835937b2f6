/*
 * Builds the spinner's dropdown window once, at construction. It inflates the spinner's layout
 * resource, measures it unconstrained, sizes the window to that natural width, and then hands the
 * inflated view to the spinner's listener. SpinnerClickListener reads getContentWidth to centre
 * the popup under the button.
 */
package com.lanlarel.comm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

/**
 * 下拉框对象浮动层
 * 
 */
public class SpinnerPopup extends PopupWindow{


	private int contentWidth;

	private int contentHeight;

	private Context context;
	final SpinnerButton spinner;

	public SpinnerPopup(SpinnerButton spinnerbutton,Context context){
		super(context);		
		spinner = spinnerbutton;
		this.context = context;
		// Must follow both assignments above, since initContent reads spinner.resId,
		// spinner.listener and context.
		this.initContent();
	}

	/**
	 * 计算浮层尺寸
	 * 
	 * @param v
	 */
	private void measureContent(View v){
		//自适应内容计算尺寸
		v.measure(
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				);
		// Under UNSPECIFIED specs, these are the sizes the content asks for, independent of screen
		// bounds.
		contentWidth = v.getMeasuredWidth();
		contentHeight = v.getMeasuredHeight();
	}
	

	/**
	 * 初化浮层内容
	 */
	private void initContent() {
		//填充布局视图
		View contentView = LayoutInflater.from(context).inflate(spinner.resId, null);
		//计算尺寸
		this.measureContent(contentView);
		//重新赋值宽、高
		// The window takes the content's natural width, which SpinnerClickListener centres.
		this.setWidth(contentWidth);
		// Only the width is fixed. The height follows the content as laid out.
		this.setHeight(LayoutParams.WRAP_CONTENT);
		//赋值视图
		this.setContentView(contentView);
		//设置焦点获得
		this.setFocusable(true);
		// The listener runs after setContentView, so it can wire up child views in place. A null
		// listener is skipped.
		if(null != spinner.listener){
			spinner.listener.onViewInflated(contentView);
		}
	}


	/**
	 * @return 内容宽度
	 */
	public int getContentWidth() {
		// Set once during construction and not remeasured afterwards.
		return contentWidth;
	}

}
