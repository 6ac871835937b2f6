/*
 * Single-method callback whose onReset takes and returns nothing.
 */
package com.lanlarel.comm;

public interface ResetListener {
	public void onReset();
}
