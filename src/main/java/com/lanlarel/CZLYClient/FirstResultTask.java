/*
 * Passes owner.firstResult to showFirstResult, reading the field at run time, not at construction.
 */
package com.lanlarel.CZLYClient;

class FirstResultTask implements Runnable {
	final add1 owner;

	FirstResultTask(add1 m) {
		this.owner = m;
	}

	@Override
	public void run() {	
		owner.showFirstResult(owner.firstResult);     
	}
}
