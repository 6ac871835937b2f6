/*
 * ListView with a pull-to-refresh header and a tap-to-load-more footer. The header stays hidden by
 * a negative top padding equal to its measured height. Touch events are handled only after
 * setOnRefreshListener, and they move the header through four states: 0 hidden, 1 pulling, 2
 * pulled past its height, 3 refreshing. Releasing in state 2 calls the refresh listener, and the
 * caller must call finishRefresh to hide the header again. The footer has its own three states,
 * driven by taps and setLoading.
 */
package com.lanlarel.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlarel.CZLYClient.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
	
	private final String TAG = "--------MyListView----------";
	
	private TextView lastUpdatedText;
	private TextView tipsText;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private boolean dragging = false;
	
	private int headerWidth;
	private int headerHeight;
	private int startY = 0;
	private int firstVisibleItem = -1;
	private int currentY = 0;
	
	/**
	 * Header state 0 to 3, as set by setHeaderState. State 3 blocks dragging until finishRefresh
	 * sets 0.
	 */
	private int state = 0;
	/**
	 * Set when a drag falls back from state 2 to 1, so the arrow plays the flip-down animation
	 * once.
	 */
	private boolean flipping = false;
	
	/**
	 * Footer state: 0 shows the load-more text, 1 shows the loading layout, 2 hides both.
	 */
	private int footerState = 0;	
	private boolean loading = false;
	private View loadMoreView;
	private TextView loadMoreText;
	private View loadingLayout;
	private Context context;
	
	private ResetListener refreshListener;
	private RefreshListener loadMoreListener;
	private View headerView;
	private View footerView;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	
	public MyListView(Context context) {
		super(context);
		initViews(context);
		this.context = context;
	}	
	
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		this.context = context;
	}
	
	private void initViews(Context context) {
		initHeaderView(context);
		initFooterView(context);
		setOnScrollListener(this);
	}
	
	private void initHeaderView(Context context) {
		headerView = LayoutInflater.from(context).inflate(R.layout.head, null);
		
		arrowView = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
		arrowView.setMinimumWidth(60);
		progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
		tipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		lastUpdatedText = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
		
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		// Hides the header above the list by shifting its content up by its full measured height.
		// measureView must run first, or the measured height would still be zero.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		
		// Added with no data object and as not selectable.
		addHeaderView(headerView, null, false);
		
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		
		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);
	}
	
	//底部
	private void initFooterView(Context context) {
		footerView = LayoutInflater.from(context).inflate(R.layout.loadmore, null);
		loadMoreView = footerView.findViewById(R.id.load_more_view);
		loadMoreText = (TextView) footerView.findViewById(R.id.load_more_tv);
		loadingLayout = footerView.findViewById(R.id.loading_layout);
		loadMoreView.setOnClickListener(this);
		this.addFooterView(footerView);
	}
	
	/**
	 * Updates the arrow, progress bar and tip text for the new state and records it; values
	 * outside 0 to 3 change nothing.
	 */
	private void setHeaderState(int state) {
		switch(state) {
		case 0:
			arrowView.clearAnimation();
			arrowView.setImageResource(R.drawable.arrow);
			break;
		case 1:
			progressBar.setVisibility(View.GONE);
			arrowView.setVisibility(View.VISIBLE);
			tipsText.setText(R.string.string02);
			arrowView.clearAnimation();
			
			// flipping is true only when returning from state 2, so a fresh pull from state 0
			// shows the arrow without animating.
			if(flipping) {
				flipping = false;
				arrowView.clearAnimation();
				arrowView.startAnimation(flipDownAnimation);
			}
			break;
		case 2:
			progressBar.setVisibility(View.GONE);
			arrowView.setVisibility(View.VISIBLE);
			tipsText.setText(R.string.string03);
			arrowView.clearAnimation();
			arrowView.startAnimation(flipUpAnimation);
			
			break;
		case 3:
			progressBar.setVisibility(View.VISIBLE);
			arrowView.clearAnimation();
			arrowView.setVisibility(View.GONE);
			tipsText.setText(R.string.string04);
			
			break;
		default:
			return;
		}
		
		this.state = state;
	}
	
	private void setFooterState(int footerState) {
		switch(footerState) {
		case 0:
			loadingLayout.setVisibility(View.GONE);
			loadMoreText.setVisibility(View.VISIBLE);
			loadMoreText.setText(R.string.string05);
			break;
		case 1:
			loadingLayout.setVisibility(View.VISIBLE);
			loadMoreText.setVisibility(View.GONE);
			break;
		case 2:
			loadingLayout.setVisibility(View.GONE);
			loadMoreText.setVisibility(View.GONE);
			break;
		}
		
		this.footerState = footerState;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(refreshListener != null) {
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				onActionDown(event);
				break;
			case MotionEvent.ACTION_MOVE:
				onActionMove(event);
				break;
			case MotionEvent.ACTION_UP:
				onActionUp(event);
				break;
			}
		}
		
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}	
	
	private void onActionDown(MotionEvent event) {
		// Starts a drag only when the header row is the first visible item, that is, when the list
		// is at its top.
		if(!dragging && firstVisibleItem == 0) {
			startY = (int) event.getY();
			dragging = true;
		}
	}
	
	private void onActionUp(MotionEvent event) {
		dragging = false;
		flipping = false;
		
		// A release in state 1 comes before the pull passed the header height, so the header hides
		// again. A release in state 2 pins the header fully open and starts the refresh. During a
		// refresh, a release only ends the drag.
		if (state != 3) {
			switch (state) {
			case 1: 
				headerView.setPadding(0, -1 * headerHeight, 0, 0);
				setHeaderState(0);
				break;
			case 2: 
				headerView.setPadding(0, 0, 0, 0);
				setHeaderState(3);
				triggerRefresh();
				
				break;
			}
			
		}
	}
	
	private void onActionMove(MotionEvent event) {
		currentY = (int) event.getY();
		
		// A drag can also begin mid-gesture, when the touch started lower in the list and the list
		// has since scrolled to the top.
		if(!dragging && firstVisibleItem == 0) {
			startY = (int) event.getY();
			dragging = true;
		}

		if (dragging && (state != 3) ) {
			// Halving the finger travel makes the header follow at half speed. With a header 80
			// tall, a 200 pixel pull gives deltaY 100: the top padding becomes 20, the header
			// shows fully, and state 1 turns to 2 because 100 exceeds 80.
			int deltaY = (currentY - startY) / 2;
			
			switch (state) {
			case 0:
				if (deltaY > 0) {
					headerView.setPadding(0, deltaY - headerHeight, 0, 0);
					setHeaderState(1);
				}
				
				break;
			case 1:
				// Keeps the list pinned to its top row while the header is being pulled.
				setSelection(0);
				headerView.setPadding(0, deltaY - headerHeight, 0, 0);

				if (deltaY < 0) {
					setHeaderState(0);
				} else if (deltaY > headerHeight) {
					setHeaderState(2);
				}
				
				break;
			case 2:
				setSelection(0);
				headerView.setPadding(0, deltaY - headerHeight, 0, 0);
				
				if (deltaY < 0) {
					setHeaderState(0);
				} else if (deltaY >= 0 && deltaY <= headerHeight) {
					flipping = true;
					setHeaderState(1);
				}
				
				break;
			}
		}
	}
	
	/**
	 * Measures a view before it is attached so its height is known. A view inflated without a
	 * parent has no layout params, so it gets full width and wrap-content height. A positive fixed
	 * height is measured exactly and anything else unbounded, so the header takes its natural
	 * height.
	 */
	private void measureView(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		
		if(lp == null) {
			lp = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}
		
		int width = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		int height = lp.height;
		
		int childHeightSpec = 0;
		if(height > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		view.measure(width, childHeightSpec);
	}
	
	private void triggerRefresh() {
		if(refreshListener != null) {
			refreshListener.onReset();
		}
	}
	
	/**
	 * true hides both footer parts; false shows the load-more text again.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
		if(loading) {
			setFooterState(2);
		} else {
			setFooterState(0);
		}
	}
	
	public void setOnRefreshListener(ResetListener refreshListener) {
		this.refreshListener = refreshListener;
	}
	
	/**
	 * Ends a refresh: hides the header, stamps the last-updated text with the current time and
	 * returns to state 0, which lets dragging resume.
	 */
	public void finishRefresh() {
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		String str = context.getString(R.string.string01);
		lastUpdatedText.setText(str + getCurrentTime());
		setHeaderState(0);
	}
	
	public void setOnLoadMoreListener(RefreshListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}
	
	public String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.load_more_view:
			if(loadMoreListener != null) {
				// Only an idle footer reacts, so repeated taps while loading do not call the
				// listener twice.
				if(footerState == 0) {
					setFooterState(1);
					loadMoreListener.onRefresh();
				}
			}
			break;
		}
	}
}
