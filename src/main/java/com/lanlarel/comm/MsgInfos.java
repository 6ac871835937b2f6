package com.lanlarel.comm;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One message of the board: its category (货源 or 车源), its content and the server's extra info
 * "start|stop|phone|millis".
 */
public class MsgInfos implements Serializable {
	private String category = "";
	private String content = "";
	private String extraInfo = "";

	public MsgInfos() {
	}

	public MsgInfos(String category, String content, String extraInfo) {
		this.category = category;
		this.content = content;
		this.extraInfo = extraInfo;
	}

	public String getCategory() {
		return category;
	}

	public String getContent() {
		return content;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	/**
	 * "start|stop|phone|millis" becomes "start→stop phone MM-dd HH:mm"; any other text comes back
	 * as it is.
	 */
	public String formatExtraInfo(String extra) {
		String[] parts = extra.split("\\|", -1);
		if (parts.length != 4 || !parts[3].matches("\\d+")) {
			return extra;
		}
		String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(parts[3])));
		return parts[0] + "→" + parts[1] + " " + parts[2] + " " + time;
	}
}
