/*
 * Single-method callback whose onRefresh takes and returns nothing.
 */
package com.lanlarel.comm;

public interface RefreshListener {
	void onRefresh();
}
