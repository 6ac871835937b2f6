// Stand-in for the app's server (the real one cannot be had): keeps users and messages in memory and answers the app's plain-text protocol.
// Run: java stubs/CZLYServer.java [port]   (default port 8096)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CZLYServer
{
	static final String PATH = "/example/mclient/service.asp";
	static final String SEP = "@@@@@";
	static final int PAGE_SIZE = 20;

	static class User
	{
		int id;
		String username, password, usertype, province, city, areacode, phone;
		long registered;
		int logins;
	}

	static class Message
	{
		int id;
		String category, content, start, stop, publisher, phone;
		long time;
	}

	final Object lock = new Object();
	final Map<String, User> users = new LinkedHashMap<>();
	final List<Message> messages = new ArrayList<>();
	final long startTime = System.currentTimeMillis();

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8096;
		CZLYServer server = new CZLYServer();
		HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
		http.createContext(PATH, server::handle);
		http.start();
		System.out.println("CZLYServer listening on http://localhost:" + port + PATH);
	}

	void handle(HttpExchange ex) throws IOException
	{
		Map<String, String> p = new HashMap<>();
		parse(ex.getRequestURI().getRawQuery(), p);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		String answer;
		synchronized (lock)
		{
			answer = answer(p);
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody())
		{
			os.write(out);
		}
	}

	static void parse(String s, Map<String, String> p)
	{
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&"))
		{
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	String answer(Map<String, String> p)
	{
		switch (p.getOrDefault("action", ""))
		{
			case "test": return "TestOK";
			case "reg": return reg(p);
			case "login": return login(p);
			case "add": return add(p);
			case "list": return list(p);
			case "latest": return latest(p);
			default: return "Error" + SEP + "未知操作";
		}
	}

	String reg(Map<String, String> p)
	{
		String name = p.getOrDefault("username", "");
		String pass = p.getOrDefault("password", "");
		if (name.isEmpty() || pass.isEmpty())
			return "RegFail" + SEP + "用户名和密码不能为空";
		if (users.containsKey(name))
			return "RegFail" + SEP + "用户名已被注册";
		User u = new User();
		u.id = users.size() + 1;
		u.username = name;
		u.password = pass;
		u.usertype = p.getOrDefault("usertype", "");
		u.province = p.getOrDefault("province", "");
		u.city = p.getOrDefault("city", "");
		u.areacode = p.getOrDefault("areacode", "");
		u.phone = p.getOrDefault("phone", "");
		u.registered = System.currentTimeMillis();
		users.put(name, u);
		return "RegOK" + SEP + "注册成功";
	}

	String login(Map<String, String> p)
	{
		User u = users.get(p.getOrDefault("username", ""));
		if (u == null)
			return "NoUser" + SEP + "用户不存在";
		if (!u.password.equals(p.getOrDefault("password", "")))
			return "LoginFail" + SEP + "密码错误";
		u.logins++;
		long now = System.currentTimeMillis();
		String today = day(now);
		int mine = 0, goods = 0, trucks = 0, todays = 0;
		for (Message m : messages)
		{
			if (m.publisher.equals(u.username))
				mine++;
			if (m.category.equals("货源"))
				goods++;
			if (m.category.equals("车源"))
				trucks++;
			if (day(m.time).equals(today))
				todays++;
		}
		Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
		StringBuilder sb = new StringBuilder("LoginOK");
		Object[] fields = {
			u.id, u.username, u.usertype, u.province, u.city, u.areacode, u.logins, mine, PAGE_SIZE, u.phone,
			time(u.registered), time(now), time(startTime),
			last == null ? "" : last.category, last == null ? "" : last.content,
			last == null ? "" : last.start, last == null ? "" : last.stop,
			last == null ? "" : last.publisher, last == null ? "" : time(last.time),
			users.size(), messages.size(), goods, trucks, todays
		};
		for (Object f : fields)
			sb.append(SEP).append(f);
		return sb.toString();
	}

	String add(Map<String, String> p)
	{
		User u = users.get(p.getOrDefault("username", ""));
		if (u == null)
			return "AddFail" + SEP + "用户不存在，请重新登录";
		String content = p.getOrDefault("content", "");
		if (content.trim().isEmpty())
			return "AddFail" + SEP + "信息内容不能为空";
		Message m = new Message();
		m.id = messages.size() + 1;
		m.category = p.getOrDefault("type", "");
		m.content = content;
		m.start = p.getOrDefault("start", "");
		m.stop = p.getOrDefault("stop", "");
		m.publisher = u.username;
		m.phone = u.phone;
		m.time = System.currentTimeMillis();
		if (!messages.isEmpty())
			m.time = Math.max(m.time, messages.get(messages.size() - 1).time + 1);
		messages.add(m);
		return "AddOK" + SEP + "信息发布成功，编号" + m.id;
	}

	// Matching messages, newest first.
	List<Message> matching(Map<String, String> p)
	{
		String start = p.getOrDefault("start", "");
		String stop = p.getOrDefault("stop", "");
		String day = p.getOrDefault("day", "");
		List<Message> found = new ArrayList<>();
		for (int i = messages.size() - 1; i >= 0; i--)
		{
			Message m = messages.get(i);
			if (!start.isEmpty() && !start.equals("全国") && !m.start.contains(start))
				continue;
			if (!stop.isEmpty() && !stop.equals("全国") && !m.stop.contains(stop))
				continue;
			if (!day.isEmpty() && !day.equals(day(m.time)))
				continue;
			found.add(m);
		}
		return found;
	}

	String list(Map<String, String> p)
	{
		List<Message> found = matching(p);
		int page;
		try
		{
			page = Integer.parseInt(p.getOrDefault("page", "").trim());
		}
		catch (NumberFormatException e)
		{
			page = 1;
		}
		int pageCount = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		long newest = found.isEmpty() ? 0 : found.get(0).time;
		StringBuilder sb = new StringBuilder("ListOK" + SEP + pageCount + SEP + newest);
		if (page >= 1)
			for (int i = (page - 1) * PAGE_SIZE; i < found.size() && i < page * PAGE_SIZE; i++)
				append(sb, found.get(i));
		return sb.toString();
	}

	String latest(Map<String, String> p)
	{
		long since;
		try
		{
			since = Long.parseLong(p.getOrDefault("since", "").trim());
		}
		catch (NumberFormatException e)
		{
			since = 0;
		}
		List<Message> found = matching(p);
		long newest = since;
		StringBuilder items = new StringBuilder();
		for (int i = found.size() - 1; i >= 0; i--)
		{
			Message m = found.get(i);
			if (m.time > since)
			{
				append(items, m);
				newest = m.time;
			}
		}
		return "ListOK" + SEP + "1" + SEP + newest + items;
	}

	static void append(StringBuilder sb, Message m)
	{
		sb.append(SEP).append(m.category).append(SEP).append(m.content).append(SEP)
			.append(m.start).append('|').append(m.stop).append('|').append(m.phone).append('|').append(m.time);
	}

	static String time(long t)
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
	}

	static String day(long t)
	{
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
	}
}
