package com.lanlarel.api;

import com.lanlarel.CZLYClient.R;
import com.lanlarel.comm.MsgInfos;
import com.lanlarel.comm.MySuperApplication;
import com.lanlarel.comm.PagedList;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The server client. Every call posts a form (UTF-8) with an "action" to the server address joined
 * to the application's service URL and returns the plain-text answer, whose fields are separated by
 * "@@@@@" (index 0 a status word). A failed request answers "Error@@@@@" and the reason.
 * The server address is the "serverAddress" setting, else R.string.serverAddress.
 */
public class ApiClient {
	public static final String SEPARATOR = "@@@@@";

	private static ApiClient instance = new ApiClient();
	private MySuperApplication application;

	private ApiClient() {
	}

	public static ApiClient getInstance() {
		return instance;
	}

	public void setApplication(MySuperApplication application) {
		this.application = application;
	}

	private String request(String... params) {
		try {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < params.length; i += 2) {
				if (i > 0) body.append('&');
				body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
			String address = application.getSetting("serverAddress");
			if (address.equals("")) address = application.getString(R.string.serverAddress);
			HttpURLConnection conn = (HttpURLConnection) new URL(address + application.getServiceUrl()).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) answer.write(buffer, 0, n);
			in.close();
			conn.disconnect();
			return answer.toString("UTF-8");
		} catch (Exception ex) {
			return "Error" + SEPARATOR + ex;
		}
	}

	/** "TestOK" when the server is up. */
	public String testConnection() {
		return request("action", "test");
	}

	/** "LoginOK" and the 24 config fields; "NoUser" for a user the server does not know. */
	public String login(String username, String password) {
		return request("action", "login", "username", username, "password", password);
	}

	public String register(String username, String password, String usertype, String province,
			String city, String areacode, String phone) {
		return request("action", "reg", "username", username, "password", password, "usertype", usertype,
				"province", province, "city", city, "areacode", areacode, "phone", phone);
	}

	public String publish(String username, String type, String start, String stop, String content) {
		return request("action", "add", "username", username, "type", type, "start", start, "stop", stop,
				"content", content);
	}

	/** One page (from "1") of messages, newest first, with the page count set. */
	public PagedList loadPage(String start, String end, String day, String page) {
		return toList(request("action", "list", "start", start, "stop", end, "day", day, "page", page));
	}

	/** The messages newer than since, oldest first, with the newest timestamp set. */
	public PagedList loadLatest(String start, String end, String day, String since) {
		PagedList list = toList(request("action", "latest", "start", start, "stop", end, "day", day, "since", since));
		if (list.getPageCount() == -1) list.setTimestamp(Long.parseLong(since));
		return list;
	}

	/** "ListOK", page count, newest timestamp, then category, content and extra info per message. */
	private PagedList toList(String answer) {
		PagedList list = new PagedList();
		String[] fields = answer.split(SEPARATOR, -1);
		if (fields[0].equals("ListOK")) {
			list.setPageCount(Integer.parseInt(fields[1]));
			list.setTimestamp(Long.parseLong(fields[2]));
			for (int i = 3; i + 2 < fields.length; i += 3) {
				list.add(new MsgInfos(fields[i], fields[i + 1], fields[i + 2]));
			}
		}
		return list;
	}
}
