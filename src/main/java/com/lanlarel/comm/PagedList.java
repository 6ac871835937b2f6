/*
 * ArrayList that also carries paging metadata set by its user: a page count, a current page and a
 * timestamp. hasMultiplePages stays false until a page count above 1 is set, since the count
 * starts at -1.
 */
package com.lanlarel.comm;

import java.util.ArrayList;

public class PagedList extends ArrayList{
	private final int pageSize = 20;
	private int currentPage = -1;
	private int pageCount = -1;
	private long timestamp = 0;

	public int getPageCount(){
		return pageCount;
	}	
	
	public void setCurrentPage(int newpage){
		currentPage = newpage;
	}
	
	public void setTimestamp(long timestamp){
		this.timestamp = timestamp;
	}	
	
	public long getTimestamp(){
		return timestamp;
	}		
	
	public void setPageCount(int pageCount){
		this.pageCount = pageCount;
	}
	
	
	public boolean hasMultiplePages(){
		return  pageCount > 1;
	}
}
