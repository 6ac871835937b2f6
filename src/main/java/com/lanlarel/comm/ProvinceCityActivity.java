/*
 * Ties every screen to one shared close signal and serves place lists from a raw text resource.
 * onCreate registers a CloseReceiver for CLOSE_ACTION and onDestroy removes it, so a single
 * closeAll broadcast reaches each screen still alive. getAreas parses the resource once into a
 * static list, and getProvinces, getCities and getCounties filter it by its first two columns.
 */
package com.lanlarel.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lanlarel.CZLYClient.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base activity of the screens. Each one registers a CloseReceiver while it exists, so one close
 * broadcast finishes them all. It also reads the place data (res/raw/areas.txt, one line per city:
 * province city county...) that the place pickers share.
 */
public class ProvinceCityActivity extends Activity {
	public static final String CLOSE_ACTION = "com.lanlarel.CZLYClient.CLOSE";

	/**
	 * Static, so it is parsed once per process and shared by all screens; it stays null until the
	 * first getAreas call.
	 */
	private static List<String[]> areas;
	private CloseReceiver closeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		closeReceiver = new CloseReceiver(this);
		// RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
		// receiver.
		registerReceiver(closeReceiver, new IntentFilter(CLOSE_ACTION), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; without it the receiver would stay registered
		// after the activity is gone.
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}

	/** Finishes every open screen. */
	public void closeAll() {
		// setPackage limits delivery to this app's own receivers.
		sendBroadcast(new Intent(CLOSE_ACTION).setPackage(getPackageName()));
	}

	private List<String[]> getAreas() {
		if (areas == null) {
			List<String[]> lines = new ArrayList<String[]>();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						getResources().openRawResource(R.raw.areas), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					// Split on single spaces: column 0 is the province, column 1 the city and the
					// rest are counties, so two spaces in a row yield an empty county.
					lines.add(line.split(" "));
				}
				reader.close();
			} catch (IOException ex) {
				// Lines read before the failure are still cached below and are not read again.
				ex.printStackTrace();
			}
			areas = lines;
		}
		return areas;
	}

	public List<String> getProvinces() {
		List<String> provinces = new ArrayList<String>();
		for (String[] area : getAreas()) {
			// The contains check keeps first-appearance order and lists each province once, even
			// though it appears on many lines.
			if (!provinces.contains(area[0])) {
				provinces.add(area[0]);
			}
		}
		return provinces;
	}

	public List<String> getCities(String province) {
		List<String> cities = new ArrayList<String>();
		for (String[] area : getAreas()) {
			if (area[0].equals(province)) {
				// One entry per matching line, so a city listed on two lines would appear twice.
				cities.add(area[1]);
			}
		}
		return cities;
	}

	public List<String> getCounties(String province, String city) {
		for (String[] area : getAreas()) {
			if (area[0].equals(province) && area[1].equals(city)) {
				// Only the first matching line counts; for a line "P C X Y" this gives the
				// fixed-size view [X, Y] of the array.
				return Arrays.asList(area).subList(2, area.length);
			}
		}
		// No match gives an empty, modifiable list rather than null.
		return new ArrayList<String>();
	}
}
