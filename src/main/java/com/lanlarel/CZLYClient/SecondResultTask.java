/*
 * Passes owner.secondResult to showSecondResult, reading the field at run time, not at
 * construction.
 */
package com.lanlarel.CZLYClient;

class SecondResultTask implements Runnable {
	final add1 owner;

	SecondResultTask(add1 m) {
		this.owner = m;
	}

	@Override
	public void run() {	
		owner.showSecondResult(owner.secondResult);      
	}
}
