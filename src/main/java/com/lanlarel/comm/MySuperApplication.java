/*
 * Application object holding app-wide services. On creation it sets the service path, builds the
 * ServerConfig, registers itself with ApiClient, installs the crash handler and opens a writable
 * message database. It also offers helpers for private preferences, toasts, and parsing a server
 * config reply into serverConfig. Its message methods store, list and delete text messages in the
 * s_wlinfo table through db, so none of them can be used before onCreate.
 */
package com.lanlarel.comm;

import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lanlarel.api.ApiClient;

public class MySuperApplication extends Application {
	public ServerConfig serverConfig;
	
	public SQLiteDatabase db;
	public MsgDatabaseHelper myDatabase;
	
	private String mServiceURL;
	private String mPendingAddress;

	public String getServiceUrl() {
		return mServiceURL;
	}
	
	public void setServiceUrl(String serviceURL) {
		mServiceURL = serviceURL;
	}
	
	
	public void saveSetting(String key, String iptStr){
		SharedPreferences spConfig = getSharedPreferences(getPrefsName(), MODE_PRIVATE);
		SharedPreferences.Editor editorConfig = spConfig.edit();
		editorConfig.putString(key, iptStr);
		editorConfig.commit();		
	}
	
	public String getAppVersion(){
		return "3.0.0.1";
	}
	
	public void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	public String getPrefsName(){
		return "cz96888comconfig";
	}	

	/**
	 * Splits the reply on "@@@@@" and ignores field 0; fields 1 to 24 go into serverConfig in
	 * order, with 1, 7 to 9 and 20 to 24 parsed as integers. Fewer than 25 fields, or a
	 * non-numeric integer field, throws and leaves the earlier assignments in place.
	 */
	public void loadServerConfig(String backMsg){
		String[] configArr = backMsg.split("@@@@@");
    	serverConfig.segment1 = Integer.parseInt(configArr[1]); 
    	serverConfig.segment2 = configArr[2]; 
    	serverConfig.segment3 = configArr[3];
    	serverConfig.segment4 = configArr[4]; 
    	serverConfig.segment5 = configArr[5]; 
    	serverConfig.segment6 = configArr[6];
    	serverConfig.segment7 = Integer.parseInt(configArr[7]);
    	serverConfig.segment8 = Integer.parseInt(configArr[8]);
    	serverConfig.segment9 = Integer.parseInt(configArr[9]);
    	serverConfig.segment10 = configArr[10];
    	serverConfig.segment11 = configArr[11];
    	serverConfig.segment12 = configArr[12];
    	serverConfig.segment13 = configArr[13];
    	
    	serverConfig.segment14 = configArr[14];
    	serverConfig.segment15 = configArr[15];
    	serverConfig.segment16 = configArr[16];
    	serverConfig.segment17 = configArr[17];
    	serverConfig.segment18 = configArr[18];
    	serverConfig.segment19 = configArr[19];
    	
    	serverConfig.segment20 = Integer.parseInt(configArr[20]); 
    	serverConfig.segment21 = Integer.parseInt(configArr[21]); 
    	serverConfig.segment22 = Integer.parseInt(configArr[22]);
    	serverConfig.segment23 = Integer.parseInt(configArr[23]);
    	serverConfig.segment24 = Integer.parseInt(configArr[24]);

	}
	
	public void setPendingAddress(String newAdd){
		mPendingAddress = newAdd;
	}
	
	public boolean clearWlInfo(){
		boolean success = true;
		String sql;
		try{
			sql = "DELETE FROM s_wlinfo";
			db.execSQL(sql);
		}catch(Exception ex){
			ex.printStackTrace();
			success = false;
		}
		return success;		
	}
	
	/**
	 * Returns the second column of up to the 50 newest rows by id, each followed by "||". For
	 * example, rows "a" and then a newer "b" give "b||a||", and an empty table gives an empty
	 * string.
	 */
	public String getRecentMessages(){
		String result="";
		try{
		    String sql = "SELECT * FROM s_wlinfo ORDER BY id DESC LIMIT 0,50";
		    Cursor cursor=db.rawQuery(sql,null);
		    if(cursor!=null){
		        while (cursor.moveToNext()){
		        	result += cursor.getString(1);
		        	result += "||";
		        }
		        cursor.close();
		    }
		}catch(Exception ex){
		    ex.printStackTrace();
		}
		return result;		
	}
	
	
	/**
	 * Missing keys read as an empty string.
	 */
	public String getSetting(String key){
		SharedPreferences spConfig = getSharedPreferences(getPrefsName(), MODE_PRIVATE);
		return spConfig.getString(key, "");
	}
	
	public boolean insertMessage(String message){
		boolean success = true;
		try{
		    ContentValues cv = new ContentValues();
		    cv.put("msg_content", message);
		    // insert reports a failed write by returning -1.
		    success = db.insert("s_wlinfo", null, cv) != -1;
		}catch(Exception ex){
		    ex.printStackTrace();
		    success = false;
		}
		return success;
	}
	
	/**
	 * Removes every row whose content matches exactly, so duplicates are deleted together; a call
	 * that matches nothing still counts as success.
	 */
	public boolean deleteMessage(String message){
		boolean success = true;
		String sql;
		try{
			sql = "DELETE FROM s_wlinfo WHERE msg_content=?";
			db.execSQL(sql, new Object[] { message });
		}catch(Exception ex){
			ex.printStackTrace();
			success = false;
		}
		return success;		
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		setServiceUrl("/example/mclient/service.asp");
		serverConfig = new ServerConfig(this);
		ApiClient.getInstance().setApplication(this);
		
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
		
		// Opening the database here makes db available to the message methods for the rest of the
		// process.
		myDatabase = new MsgDatabaseHelper(this, "cz96888comconfig.db");
		db = myDatabase.getWritableDatabase();
		
	}

}
