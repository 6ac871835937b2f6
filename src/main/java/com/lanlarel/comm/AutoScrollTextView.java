/*
 * Draws the view's text as a marquee that slides in from the right edge and out past the left,
 * moving one pixel per frame, and taps on the view turn it on and off. The caller must call
 * measure once the text and width are known, because it caches the paint, text, widths and
 * baseline that onDraw uses. While scrolling is on, onDraw keeps the animation going by
 * invalidating itself. The offset and the scrolling flag survive instance-state save and restore
 * through SavedState.
 */
package com.lanlarel.comm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class AutoScrollTextView extends TextView implements View.OnClickListener{	
	public static final String TAG = AutoScrollTextView.class.getSimpleName();
	private float textWidth = 0;	//滚动文本的长度
	private float viewWidth = 0;
	private float scrollOffset = 0;//滚动文本的偏移量
	private float baselineY = 0;	//基线Y 坐标位置
	private float startX = 0;	//开始滚动X坐标位置
	private float endX = 0;	//结束滚动X坐标位置
	public boolean scrolling = false;	
	private Paint paint = null;
	private String text = "";
	private float scrollSpeed = 1f;	//滚动文本的速度
	
	public AutoScrollTextView(Context context) {
		super(context);
		initListener();
	}	
	
	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListener();
	}	
	
	public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initListener();
	}
	
	private void initListener() {
		this.setOnClickListener(this);
	}
	
	public void startScrolling(){
		scrolling = true;
		invalidate();
	}
	
	/**
	 * Caches paint, text and geometry for onDraw and resets the scroll. With text 200 wide in a
	 * 480-wide view, scrollOffset starts at 200, startX is 680 and endX is 880, so the first draw
	 * puts the text at x 480, just past the right edge. When the view has not been laid out yet,
	 * the display width is used instead.
	 */
	public void measure( WindowManager wm){
		//获取文本宽度
		paint = this.getPaint();
		this.text = this.getText().toString();
		textWidth = paint.measureText(text);
		
		viewWidth = this.getWidth();
		if( viewWidth == 0 && wm != null){
			viewWidth = wm.getDefaultDisplay().getWidth();
		}
		
		// A later call to measure resets the offset here, which also discards any offset brought
		// back by onRestoreInstanceState.
		scrollOffset = textWidth;
		startX = viewWidth + textWidth;
		endX = viewWidth + textWidth * 2;		
		baselineY = this.getTextSize() + this.getPaddingTop();
	}
	
	public void stopScrolling(){
		scrolling = false;
		invalidate();
	}
	
	@Override
	public void onClick(View v) {
		if(scrolling) {
			stopScrolling();
		} else {
			startScrolling();
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawText(this.text, startX - scrollOffset, baselineY, paint);
		if(scrolling) {
			//滚动到结束位置后回到开始位置
			scrollOffset += scrollSpeed;		
			// In the example above, the offset first passes 880 at 881, which draws the text at x
			// -201, wholly past the left edge. It then resets to textWidth, and the text reenters
			// at x 480.
			if(scrollOffset > endX) {
				scrollOffset = textWidth;
			}
			// Requesting another draw from inside onDraw is what drives the animation; once
			// scrolling stops, no further frame is queued.
			invalidate();
		}
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if(!(state instanceof AutoScrollTextView.SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		
		AutoScrollTextView.SavedState ss = (AutoScrollTextView.SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		
		scrollOffset = ss.scrollOffset;
		scrolling = ss.scrolling;
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		AutoScrollTextView.SavedState ss = new AutoScrollTextView.SavedState(parcelable);
		ss.scrollOffset = scrollOffset;
		ss.scrolling = scrolling;
		return ss;
	}
	
	public static class SavedState extends BaseSavedState {
		public boolean scrolling = false;
		public float scrollOffset = 0;
		
		SavedState (Parcelable superState) {
			super(superState);
		}
		
		private SavedState (Parcel in) {
			super(in);
			
			// Fields are read in the order writeToParcel writes them: the one-element boolean
			// array first, then the offset.
			boolean[] booleans = new boolean[1];
			in.readBooleanArray(booleans);
			scrolling = booleans[0];
			scrollOffset = in.readFloat();
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			
			dest.writeBooleanArray(new boolean[] {scrolling});
			dest.writeFloat(scrollOffset);
		}
		
		public static final Parcelable.Creator CREATOR = 
			new Parcelable.Creator() {
				public AutoScrollTextView.SavedState createFromParcel(Parcel in) {
					return new AutoScrollTextView.SavedState(in);
				}
				
				public AutoScrollTextView.SavedState[] newArray(int size) {
					return new AutoScrollTextView.SavedState[size];
				}
			};
	}
}
