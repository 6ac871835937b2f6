/*
 * Button that hands its taps to a SpinnerClickListener and owns a SpinnerPopup built by setUp from
 * the stored context. The attribute constructors do not call setUp, so setUp or setPopupWindow
 * must run before dismissPopup.
 */
package com.lanlarel.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.PopupWindow;

public class SpinnerButton extends Button{
	
	SpinnerPopup popupWindow;
	ViewInflatedListener listener;
	int resId;
	private Context context;
	
	public SpinnerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}
	 
	public SpinnerButton(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		
		initView(context);
	}
	
	public SpinnerButton(Context context,int resId,
			final ViewInflatedListener listener) {
		super(context);
		
		initView(context);
		setUp( resId, listener );
	}
	
	
	private void initView(Context context ){
		this.context = context;
		
		this.setOnClickListener(new SpinnerClickListener(this));
	}
	
	
	public void dismissPopup(){
		this.popupWindow.dismiss();
	}
	
	/**
	 * initView must already have run, since the popup is created with the stored context.
	 */
	public void setUp(int resId,
			final ViewInflatedListener listener) {
		this.listener = listener;
		this.resId = resId;
		popupWindow = new SpinnerPopup(this,context);
	}
	
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}
	
	public int getResId(){
		return this.resId;
	}

	public void setPopupWindow(SpinnerPopup popupWindow) {
		this.popupWindow = popupWindow;
	}
	
}
