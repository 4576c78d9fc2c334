/*
 * Serializable notice holding a title and detail text; toString joins both.
 */
package com.lenovo.pay.mobile.model;

import java.io.Serializable;

/**
 * 公告信息
 */
public final class Notice implements Serializable{

	public String title;
	public String detail;
	/**
	 * 返回标题：详细信息 
	 */
	public final String toString(){
		return "Title:" + title + " Detail:" + detail;
		
	}
}
