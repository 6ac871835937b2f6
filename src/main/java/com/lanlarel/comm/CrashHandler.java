/*
 * Replaces the process-wide uncaught exception handler with a singleton. On a crash it shows a
 * toast on its own thread, gathers the app version and Build fields, and writes them with the
 * stack trace to a log file on external storage. It then waits three seconds and kills the
 * process. init must run first, because it stores the context used by the toast and the package
 * lookup and keeps the previous handler, which is called only when the thrown value is null.
 */
package com.lanlarel.comm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	Context context;
	
	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance = new CrashHandler();
	private Map deviceInfo = new HashMap();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	
	private CrashHandler() {
		//here is nothing to do
	}
	
	public static CrashHandler getInstance() {
		return instance;
	}
	
	/**
	 * Returns false only for a null throwable. Otherwise the toast thread is started first and
	 * runs alongside the collection and the file write.
	 */
	private boolean handleException(Throwable ex) {
		if(ex == null ) {
			return false;
		}
		
		new CrashToastThread(this).start();
		collectDeviceInfo(this.context);
		saveCrashLog(ex);
		
		return true;
	}
	
	/**
	 * Builds one key=value line per collected entry, in HashMap order, followed by the stack trace
	 * and then each cause's trace. The file is named crash-<time>-<millis>.log. The name is set
	 * before the mount check, so it is returned even when storage is not mounted and nothing is
	 * written, and it is null only when writing throws.
	 */
	private String saveCrashLog(Throwable ex) {
		String fileName = null;
		
		StringBuffer sb = new StringBuffer();
		
		for(Iterator iter = deviceInfo.entrySet().iterator(); iter.hasNext();){
			Map.Entry<String, String> entry = (Map.Entry<String, String>)iter.next();
			String key = entry.getKey();
			String value = entry.getValue();
			
			sb.append(key + "=" + value + "\n");
		}
		
		Writer writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		ex.printStackTrace(pw);
		
		Throwable cause = ex.getCause();
		while(cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		pw.close();
		String result = writer.toString();
		
		sb.append(result);
		
		
		try{
			long timestamp = System.currentTimeMillis();
			String time = dateFormat.format(new Date());
			fileName = "crash-"+time+"-"+timestamp+".log";
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				String crashFilePath = "/sdcard/examplecrash/" ;				
				File dir = new File(crashFilePath);
				if(!dir.exists()) {
					dir.mkdirs();
				}
				try (FileOutputStream fos = new FileOutputStream(crashFilePath+fileName)) {
					fos.write(sb.toString().getBytes());
				}
			}
		}catch(Exception e) {
			Log.e("CrashHandler", "an error occured while writing file...", e);
			fileName = null;
		}
		
		return fileName;
	}

	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if(pi != null) {
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		}catch(PackageManager.NameNotFoundException ex) {
			Log.e("CrashHandler", "an error occured when collect package info", ex);
		}
		
		// Reads every field Build declares as a static value. A field whose read throws is logged
		// and skipped, and the remaining fields are still collected.
		Field[] fields = Build.class.getDeclaredFields();
		for(Field field : fields) {
			try{
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d("CrashHandler", field.getName()+" : "+field.get(null));
			}catch(Exception ex) {
				Log.e("CrashHandler", "an error occured when collect crash info", ex);
			}
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Delegates only when the throwable is null and a previous handler exists. Every other
		// case, including a null throwable with no previous handler, sleeps three seconds so the
		// toast can show, then kills the process.
		if(!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try{
				Thread.sleep(3000);
			} catch(InterruptedException e) {
				Log.e("CrashHandler", "error : ", e);
			}

			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}
}
