package com.lanlarel.comm;

import android.view.View;

/**
 * 布局视图实体化后事件监听
 * 
 */
public interface ViewInflatedListener {
	/**
	 * 视图实体化后事件
	 * @param v 实体化视图
	 */
	public void onViewInflated(View v);
}
