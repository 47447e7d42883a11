/*
 * Static helpers for an Android app: reading the app's version, formatting digit strings,
 * splitting "|"-separated prop codes, looking up resource ids, going home, hiding system bars and
 * showing toasts. getKefuInfoByNet gathers device and app fields and posts them on a new
 * HandlerThread, retrying on empty replies. It hands the parsed phone, QQ and email to a
 * ComplaintCallback. The static count is the only shared state, reset when that loop ends.
 */
package com.norlevik.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gugame.gusdk.PhoneUtils;
import com.norlevik.callback.ComplaintCallback;
import com.norlevik.kindness.AppException;
import com.norlevik.net.ApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class KindnessTools {
	/**
	 * Post attempts in the current getKefuInfoByNet loop; static, so every call shares it.
	 */
	private static int count = 0;
	/**
	 * Reads this app's own PackageInfo and returns its versionCode as a decimal string.
	 */
	public static String getVersionCode(Context mycontext) {
		PackageInfo pinfo = null;
		try {
			pinfo = mycontext.getPackageManager().getPackageInfo(
					mycontext.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (NameNotFoundException e) {

			e.printStackTrace();
		}
		String versionCode = String.valueOf(pinfo.versionCode);
		return versionCode;
	}

	public static String getVersionName(Context mycontext) {
		PackageInfo pinfo = null;
		try {
			pinfo = mycontext.getPackageManager().getPackageInfo(
					mycontext.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (NameNotFoundException e) {

			e.printStackTrace();
		}
		String versionName = String.valueOf(pinfo.versionName);
		return versionName;
	}

	/**
	 * Left-pads with zeros to at least four characters, then joins the characters with commas: "7"
	 * gives "0,0,0,7", "12345" gives "1,2,3,4,5".
	 */
	public static String getCharacters(String sourceChar) {
		while (sourceChar.length() < 4) {
			sourceChar = "0" + sourceChar;
		}
		String characters = "";
		for (int i = 0; i < sourceChar.length(); i++) {
			characters += sourceChar.charAt(i) + ",";
		}
		// Drops the comma left after the last character.
		return characters.substring(0, characters.length() - 1);
	}
	
	
	/**
	 * Runs the post on its own looper thread, so the callback is also invoked on that background
	 * thread.
	 */
	public static void getKefuInfoByNet(final Activity activity,final String url,final ComplaintCallback complaintCallback){
		final Map<String,Object> params = new HashMap<String, Object>();
		params.put("ChannelID",String.valueOf(PhoneUtils.getChannelID(activity,"channelId")));
		params.put("APPVer",KindnessTools.getVersionName(activity));
		params.put("IMSI", String.valueOf(PhoneUtils.getIMSI(activity)));
		params.put("IMEI", String.valueOf(PhoneUtils.getIMEI(activity)));
		final HandlerThread handlerThread = new HandlerThread("HandlerThread");
		handlerThread.start();
		final Handler handler = new Handler(handlerThread.getLooper());
		handler.post(new Runnable(){
			@Override
			public void run() {
				String result = "";
				try {
					result = ApiClient.http_post(url,params);
				} catch (AppException e) {
					e.printStackTrace();
				}
				// Null or empty replies are retried after 3000 ms; attempts 1 and 2 retry and
				// attempt 3 gives up, so at most three posts are made.
				count += 1;
				if (result == null || "".equals(result)) {
					if (count < 3) {
						handler.postDelayed(this,3000);
					} else {
						Log.e("kefu","获取客服信息失败，请检查网络连接！");
						count = 0;
						// The counter is reset before quitting so the next call starts from zero.
						handlerThread.quit();
					}
				} else {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);		
						// Only status "1" reaches the callback; a missing key throws JSONException
						// and the raw reply is logged.
						if (jsonObject.getString("status").equals("1")) {
							complaintCallback.setComplaintInfo(jsonObject.getString("phone"), jsonObject.getString("QQ"), jsonObject.getString("email"));
						}
					} catch (JSONException e) {
						Log.e("kefu","参数错误："+result);
						e.printStackTrace();
					}	
					// Any non-empty reply ends the loop, parsed or not.
					count = 0;
					handlerThread.quit();
				}
			}
		});
	}
	
	/**
	 * Keys each token by its first propIdPlaces characters: "01abc|02def" with 2 gives 01→abc,
	 * 02→def. A repeated key keeps the last value, and a shorter token throws
	 * StringIndexOutOfBoundsException.
	 */
	public static Map<String, String> getPropCodeMap(String propStr, int propIdPlaces) {
		StringTokenizer strtk = new StringTokenizer(propStr, "|");
		Map<String, String> propCodeMap = new HashMap<String, String>();
		while (strtk.hasMoreTokens()) {
			String tempStr = strtk.nextToken();
			propCodeMap.put(tempStr.substring(0, propIdPlaces), tempStr.substring(propIdPlaces, tempStr.length()));
		}

		return propCodeMap;
	}
	
	public static String[] getPropCodes(String propStr) {				
		// The pipe is escaped because split takes a regex; trailing empty strings are dropped.
		return propStr.split("\\|");
	}
	
	/**
	 * Returns 0 when the package or the name is not found.
	 */
	public static int getResourceId(Context context,String name,String type)
	{
		int id=0;
		PackageManager pm = context.getPackageManager();	
		Resources r = null;
		try {
			r = pm.getResourcesForApplication(context.getPackageName());
			id=r.getIdentifier(name, type, context.getPackageName());
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return id;
	}
	
	/**
	 * Same lookup, in the installed package named pn.
	 */
	public static int getResourceId(Context context,String name,String type,String pn)
	{
		int id=0;
		PackageManager pm = context.getPackageManager();	
		Resources r = null;
		try {
			r = pm.getResourcesForApplication(pn);
			id=r.getIdentifier(name, type, pn);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return id;
	}
	
	public static void backHome(Context context) {
		Intent home = new Intent(Intent.ACTION_MAIN);
		
		// NEW_TASK is needed when the context is not an Activity.
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		home.addCategory(Intent.CATEGORY_HOME);
		
		context.startActivity(home);
	}
	
	public static long getTimeExpend(long startTime, long endTime) {
		return endTime - startTime;
	}
	
	/**
	 * On KitKat and later, sticky immersive mode lets a swipe show the bars briefly before they
	 * hide again; older versions only dim them.
	 */
	@SuppressLint("NewApi")
	public static void hideNavigationBar(Activity activity) {
		int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	            | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	        uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | 0x08000000;
	    } else {
	        uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
	    }
		
	    activity.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
	}
	
	public static boolean isMainThread() {
		// A thread without a looper gets null here, so the result is false.
		return Looper.getMainLooper() == Looper.myLooper();
	}
	
	/**
	 * Can be called from background threads; a null activity is ignored.
	 */
	public static void showToast(final Activity activity,final String text) {
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
