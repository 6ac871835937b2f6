/*
 * Wraps the system TelephonyManager and android.os.Build to report SIM, carrier, device and OS
 * fields as strings. Most getters fall back to "Unknown Source" when the value is null or empty or
 * the lookup throws, so callers always get a non-null string. getDeviceInfoMap calls each field
 * getter once and files the results under Chinese labels, and getDeviceInfoText flattens that map
 * into key:value pairs for HTML display. isNewerVersion compares two dotted version strings and
 * uses no device state.
 */
package com.lanlarel.comm;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DeviceInfo {
	private TelephonyManager telephonyManager;

	/**
	 * The telephony service is fetched once here and reused by every SIM and phone getter, so the
	 * context must be able to supply it when this runs.
	 */
	public DeviceInfo(ProvinceCityActivity context) {
		activity = context;
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getSimStatus() {
		String SIM_STATE = "SIMError";
		try {
			// getSimState is read twice. Only the READY and ABSENT states get their own labels;
			// every other state, such as a locked or unknown SIM, keeps "SIMError".
			if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
				SIM_STATE = "SIMOK";
			} else if(telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT){
				SIM_STATE = "SIMNo";
			}
		} catch (Exception ex) {
			SIM_STATE = "Unknown Source";
			ex.printStackTrace();
		}
		return SIM_STATE;
	}
	// 比较主、次版本号，s2高于s1时返回true
	public boolean isNewerVersion(String s1,String s2){
		boolean flag=false;
		// split takes a regex, so the dot is escaped. Each string needs at least two numeric
		// parts: "2" throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
		// NumberFormatException, neither of which is caught here.
		String[] str1= s1.split("\\.");
		String[] str2= s2.split("\\.");
		int major1=Integer.parseInt(str1[0]);
		int minor1=Integer.parseInt(str1[1]);
		int major2=Integer.parseInt(str2[0]);
		int minor2=Integer.parseInt(str2[1]);
		// Only major and minor are compared, numerically. For "1.9" against "1.10", the majors tie
		// and 10 > 9 gives true. For "1.2.5" against "1.2.9", the third part is ignored and the
		// result is false.
		if(major2>major1){
			flag=true;
		}else if(major2==major1){
			if(minor2>minor1){
				flag=true;
			}
		}
		
		return flag;
	}
	public String getSimSerialNumber() {
		String simSerialNumber = "Unknown Source";
		try {
			// 需要权限：<uses-permission android:name="android.permission.READ_PHONE_STATE"/>
			if (telephonyManager.getSimSerialNumber() != null) {
				simSerialNumber = telephonyManager.getSimSerialNumber();// 获取SIM卡的序列号
			}
		} catch (Exception ex) {
			simSerialNumber = "Unknown Source";
			ex.printStackTrace();
		}
		return simSerialNumber;
	}

	public String getSimOperator() {
		String simOperator = "Unknown Source";
		try {
			if (telephonyManager.getSimOperator() != null) {
				simOperator = telephonyManager.getSimOperator();// 获取SIM卡供货商代码
			}
		} catch (Exception ex) {
			simOperator = "Unknown Source";
			ex.printStackTrace();
		}
		return simOperator;
	}

	public String getSimOperatorName() {
		String simOperatorName = "Unknown Source";
		try {
			if (telephonyManager.getSimOperatorName() != null) {
				simOperatorName = telephonyManager.getSimOperatorName();// 获取SIM卡供货商名称
			}
		} catch (Exception ex) {
			simOperatorName = "Unknown Source";
			ex.printStackTrace();
		}
		return simOperatorName;
	}

	public String getSimCountryIso() {
		String simCountryIso = "Unknown Source";
		try {
			if (telephonyManager.getSimCountryIso() != null) {
				simCountryIso = telephonyManager.getSimCountryIso();// 获取SIM卡区域
			}
		} catch (Exception ex) {
			simCountryIso = "Unknown Source";
			ex.printStackTrace();
		}
		return simCountryIso;
	}

	public String getDeviceModel() {
		String deviceModel = "Unknown Source";
		try {
			// An empty model string keeps the default, so callers never see "".
			if (!Build.MODEL.equals("")) {
				deviceModel = Build.MODEL; // 手机型号
			}
		} catch (Exception ex) {
			deviceModel = "Unknown Source";
			ex.printStackTrace();
		}
		return deviceModel;
	}

	public String getPhoneNumber() {
		String phoneNumber = "Unknown Source";
		try {
			// A null number throws inside the try and is caught, so both null and empty yield
			// "Unknown Source".
			if (!telephonyManager.getLine1Number().equals("")) {
				phoneNumber = telephonyManager.getLine1Number(); // 手机号码
			}
		} catch (Exception ex) {
			phoneNumber = "Unknown Source";
			ex.printStackTrace();
		}
		return phoneNumber;
	}

	public String getSdkVersion() {
		String sdkVersion = "Unknown Source";
		try {
			if (!Build.VERSION.SDK.equals("")) {
				sdkVersion = Build.VERSION.SDK; // SDK版本号
			}
		} catch (Exception ex) {
			sdkVersion = "Unknown Source";
			ex.printStackTrace();
		}
		return sdkVersion;
	}

	public String getOsVersion() {
		String osVersion = "Unknown Source";
		try {
			if (!Build.VERSION.RELEASE.equals("")) {
				osVersion = Build.VERSION.RELEASE; // 系统版本号
			}
		} catch (Exception ex) {
			osVersion = "Unknown Source";
			ex.printStackTrace();
		}
		return osVersion;
	}

	public String getImei() {
		String imei = "Unknown Source";
		// 需要权限：<uses-permission
		// android:name="android.permission.READ_PHONE_STATE"/>
		try {
			// As with the phone number, a null device id ends in the catch and an empty one fails
			// the test. Either way the default is returned.
			if (!telephonyManager.getDeviceId().equals("")) {
				imei = telephonyManager.getDeviceId(); // 唯一设备ID：GSM
														// 手机的 IMEI 和 CDMA 手机的 MEID.
														// Return null if device
														// ID is not available.
			}
		} catch (Exception ex) {
			imei = "Unknown Source";
			ex.printStackTrace();
		}
		return imei;
	}

	public String getImsi() {
		String imsi = "Unknown Source";
		try {

			if (!telephonyManager.getSubscriberId().equals("")) {
				imsi = telephonyManager.getSubscriberId(); // 唯一用户ID;例如：IMSI(国际移动用户识别码) for a
															// GSM phone.
															// Return null if it
															// is unavailable.
			}
		} catch (Exception ex) {
			imsi = "Unknown Source";
			ex.printStackTrace();
		}
		return imsi;
	}

	/**
	 * The map is raw and holds only strings. Each call queries the telephony service afresh, with
	 * no caching.
	 */
	public HashMap getDeviceInfoMap() {
		HashMap deviceInfo = new HashMap();
		deviceInfo.put("SIM卡状态", getSimStatus());
		deviceInfo.put("SIM卡卡号", getSimSerialNumber());
		deviceInfo.put("SIM卡供货商代码", getSimOperator());
		deviceInfo.put("SIM卡供货商名称", getSimOperatorName());
		deviceInfo.put("SIM卡区域", getSimCountryIso());
		deviceInfo.put("手机型号", getDeviceModel());
		deviceInfo.put("本机电话号码", getPhoneNumber());
		deviceInfo.put("SDK版本号", getSdkVersion());
		deviceInfo.put("Firmware/OS 版本号 ", getOsVersion());
		deviceInfo.put("IMEI号", getImei());
		deviceInfo.put("IESI号", getImsi());
		return deviceInfo;
	}

	public String getDeviceInfoText() {
		String strMsg = "";
		HashMap deviceInfoMap = getDeviceInfoMap();
		try {
			for (Iterator iterator = deviceInfoMap.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();

				String key = entry.getKey().toString();
				String value = entry.getValue().toString();

				// Every entry, including the last, gets a trailing <br>. HashMap iteration order
				// does not follow the put order above, so the lines can appear in any order.
				strMsg += key + ":" + value + "<br>";
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return strMsg;
	}


	final ProvinceCityActivity activity;

}
