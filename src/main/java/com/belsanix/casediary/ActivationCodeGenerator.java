/*
 * Builds a device-specific key from the phone's device id or, if there is none, its Wi-Fi MAC
 * address, and records in the config store which source was used. The constructor opens the
 * ConfigDatabaseHelper right away so that getDeviceKey can write through it, and an SQLException
 * from opening reaches the caller. On the device-id and MAC paths the key starts with the
 * character code of app_name's first letter, then the transformed characters, then the code of its
 * second letter.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.database.SQLException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class ActivationCodeGenerator {
	Context context;
	ConfigDatabaseHelper store;

	public ActivationCodeGenerator(Context c) {
		context = c;

		store = new ConfigDatabaseHelper(context);
		try {
			store.openDatabase();

		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	public String getDeviceKey() {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();
		WifiManager wfm = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wfm.getConnectionInfo();
		String mac = wInfo.getMacAddress();

		StringBuffer sb = new StringBuffer("");
		if (mac != null) {
			mac = mac.replaceAll(":", "");
		}
		// Prefix is the numeric char code, so a first letter 'C' appends 67.
		int encode_base = (int) context.getString(R.string.app_name).charAt(0);
		sb.append(encode_base);
		// Takes the MAC path when no device id is reported or it is fifteen zeros; updateFont
		// records 1 for both MAC-path outcomes and 0 for the device-id path.
		if (deviceId == null || deviceId.equals("000000000000000")) {
		    int app_font = 1;
			if (mac != null) {
				
				StringBuilder builder = new StringBuilder(mac);
				String reverse = builder.reverse().toString();
				StringBuilder sb1 = new StringBuilder();
				int r;
				int m;
				int i = 0;
				int j = reverse.length() - 1;
				// Emits the front and back characters of the reversed MAC in turn; a digit d
				// becomes 9-d and a hex letter passes through. E.g. reversed "a1b2" gives a,7 then
				// 8,b, breaks at i=1,j=2, so "a78b". A 12-character MAC yields six pairs, each
				// character once.
				while (i < reverse.length()) {
					String ch = reverse.substring(i, i + 1);
					String ch2 = reverse.substring(j, j + 1);
					if ('0' <= ch.charAt(0) && ch.charAt(0) <= '9') {
						r = (9 - Character.getNumericValue(ch.charAt(0))) == 10 ? 0 : (9 - Character.getNumericValue(ch.charAt(0)));
						sb1.append(r);
					} else {
						sb1.append(ch.charAt(0));
					}
	
					if ('0' <= ch2.charAt(0) && ch2.charAt(0) <= '9') {
						m = (9 - Character.getNumericValue(ch2.charAt(0))) == 10 ? 0 : (9 - Character.getNumericValue(ch2.charAt(0)));
						sb1.append(m);
					} else {
						sb1.append(ch2.charAt(0));
					}
					// Stop once the front index meets the already decremented back index
					if (i == j - 1)
						break;
					i++;
					j--;
				}

				sb.append(sb1);
				int app_base = (int) context.getString(R.string.app_name)
						.charAt(1);
				sb.append(app_base);
				store.updateFont(app_font);
				return sb.toString();
			} else {
				store.updateFont(app_font);
				// Without a MAC, the prefix already appended is dropped and a fixed key string
				// replaces it.
				sb.delete(0, sb.length());
				sb.append("SAMPLE1008AGM1");
				return sb.toString();
			}
		} else {
			StringBuilder builder = new StringBuilder(deviceId);
			String reverse = builder.reverse().toString();
			int i = 0;
			int j = reverse.length() - 1;
			// Same pairing over the reversed id, with every character mapped to 9 minus its
			// numeric value. E.g. id "123" reversed "321": i=0,j=2 gives 6,8; i=1,j=1 gives 7,7,
			// then the break fires, so "6877". With an odd length the middle digit appears twice,
			// so 15 digits give 16.
			while (i < reverse.length()) {
				int r = (9 - Character.getNumericValue(reverse.charAt(i))) == 10 ? 0 : (9 - Character.getNumericValue(reverse.charAt(i)));
				int m = (9 - Character.getNumericValue(reverse.charAt(j))) == 10 ? 0 : (9 - Character.getNumericValue(reverse.charAt(j)));
				sb.append(r);
				sb.append(m);
				// Stop once the front index reaches the already decremented back index
				if (i >= j - 1) {
					break;
				}
				i++;
				j--;
			}
			int app_font = 0;
			int app_base = (int) context.getString(R.string.app_name).charAt(1);
			
			sb.append(app_base);
			store.updateFont(app_font);
			return sb.toString();
		}
		
	}
}
