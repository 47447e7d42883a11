/*
 * Exposes one shared object whose methods the game side calls to reach the platform SDK. Most
 * methods just return a value read from the GameConfig singleton. Order and ExitWithUI do not act
 * directly: they post messages to SDKManager's handler, and that handler does the work later. Some
 * methods call back into the game with UnityPlayer.UnitySendMessage to the "UICommunicator"
 * object. TouShuPhoneUI and TouShuQQUI start external activities on UnityPlayer.currentActivity.
 */
package com.dorsaren.launch;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.LCSDK.Ed_ShowActive;
import com.LCSDK.TelephoneUtils;
import com.gugame.gusdk.GuGame;
import com.gugame.sdk.GameConfig;
import com.gugame.sdk.SDKManager;
import com.norlevik.kindness.KindnessSDK;
import com.unity3d.player.UnityPlayer;

public class Bridge {
    static Bridge s_instance;
    private static final String TAG = Bridge.class.getName();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Bridge Instance() {
        if (s_instance == null) {
            s_instance = new Bridge();
        }
        return s_instance;
    }
    
    /**
     * Only an index below 100 forwards anything. The time is multiplied by 1000 and truncated, so
     * 0.2567 becomes 256. The method returns 1 whatever the input.
     */
    public int OnTouchDiff( float time, int index ){

        Log.e("liny", "OnTouchDiff: time="+time+" index="+index);
        if(index<100){
            int timeIndex = (int)(time*1000);
            Log.i("liny", "timeIndex - "+timeIndex);
            GuGame.jidiTime(timeIndex);
        }
        return 1;
    }  
    
    public int DropFree () {
    	return GameConfig.getInstance().getDropGiftFree();
    }
    /**
     * Finishes SDKManager's activity right away, while ExitWithUI leaves the exit to the handler
     * through HANDLER_EXIT.
     */
    public void Exit () {
        SDKManager.getInstance().getActivity().finish();
    }
    public void ExitWithUI() {

    	// obtainMessage binds the message to the handler, so sendToTarget queues it on that
    	// handler's thread instead of running it here.
    	Message msg = SDKManager.getInstance().getKindnessHandler().obtainMessage(KindnessSDK.HANDLER_EXIT);
    	msg.sendToTarget();
    }
    public void ViewMoreGame () {
    }
    
    
    /**
     * The paycode travels as msg.obj on HANDLER_ORDER; the result comes back later through
     * OrderResult, not from this call.
     */
    public void Order ( final String paycode ) {

    	Message msg = SDKManager.getInstance().getKindnessHandler().obtainMessage(KindnessSDK.HANDLER_ORDER);
    	msg.obj = paycode;
    	msg.sendToTarget();
    }
    
    /**
     * Hard-coded and not read from GameConfig, unlike its neighbours.
     */
    public int IsMusicEnable() {
    	return 1;
    }

    public String GetConfig() {
        Log.d(TAG, "in the GetConfig()");
        return GameConfig.getInstance().getBasicConfig();
    }
    
    public int ActivityControl () {
    	return GameConfig.getInstance().getHasActivity();
    }
    
    public void GameActStart () {

    	Log.e("liny", "GameActStart");
    	SDKManager.getInstance().startActivity();
        Log.e("liny", "GameActStart Over");
    }
    
    public int DropA () {
    	return GameConfig.getInstance().getDropGiftA();
    }
    
    public int DropB () {
    	return GameConfig.getInstance().getDropGiftB();
    }
    
    public int DropC () {
    	return GameConfig.getInstance().getDropGiftC();
    }
    
    public int DropD () {
    	return GameConfig.getInstance().getDropGiftD();
    }
    
    public int DropE () {
    	return GameConfig.getInstance().getDropGiftE();
    }
    
    /**
     * Operator -1 or 2 maps to 0, and every other value shifts up by one. For example, 0 gives 1,
     * 1 gives 2 and 3 gives 4.
     */
    public int OSneeds () {

        int operator = SDKManager.getInstance().getCurrentOperator();
        Log.d(TAG, "operator="+operator);
        if (operator!=-1 && operator != 2){
            operator += 1;
        } else {
            operator = 0;
        }
        return operator;
    }
    
    public int ShowTip () {
    	return GameConfig.getInstance().getShowTip();
    }
    
    public int ShowTipHD () {
    	return GameConfig.getInstance().getShowHDTip();
    }
    
    public int Buy () {
    	return GameConfig.getInstance().getControlBuy();
    }
    
    public String AddCharacters() {
        return SDKManager.getInstance().getCharacters();
    }
    
    public int ScreenControl () {
    	return GameConfig.getInstance().getControlScreen();
    }
    
    public int MMVersion () {
    	return 0;
    }
    
    public float PackageDelayTime () {
    	return GameConfig.getInstance().getPackageDelay();
    }
    
    public int PackageType () {
    	return GameConfig.getInstance().getPackageType();
    }
    
    public int TouShu () {
    	return GameConfig.getInstance().getControlComplaint();
    }
    
    public int PaymentForCancel () {
    	return 1;
    }
    
    public int V_Image () {

    	return GameConfig.getInstance().getVersionInfo();
    }
    
    public String TouShuPhoneNumber () {
    	return GameConfig.getInstance().getComplaintPhone();
    }
    
    /**
     * Builds a tel: URI from TouShuPhoneNumber and fires ACTION_CALL. Any Throwable, such as a
     * SecurityException when call permission is absent, is swallowed, and 0 is returned in every
     * case.
     */
    public int TouShuPhoneUI () {
    	try { 
			Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+TouShuPhoneNumber()));  
			UnityPlayer.currentActivity.startActivity(intent);
        } catch (Throwable t) {

        }
		return 0;
    }
    
    public String TouShuQQNumber () {
    	return GameConfig.getInstance().getComplaintQQ();
    }
    
    public String TouShuQQEmail () {
    	return GameConfig.getInstance().getComplaintEmail();
    }
    
    /**
     * Uses the same pattern with ACTION_VIEW, putting TouShuQQNumber into the uin parameter.
     * Failures are swallowed and the result is always 0.
     */
    public int TouShuQQUI () {
    	try { 			 
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+ TouShuQQNumber()));
			UnityPlayer.currentActivity.startActivity(intent);
	    } catch (Throwable t) {

        }
        return 0;
    }
    
    public void GameActGift ( int ID, int count ) {
    	
    	// Sends the payload as "ID:count", so ID 3 and count 5 become "3:5".
    	UnityPlayer.UnitySendMessage("UICommunicator", "ActivityGift", ID+":"+count);
    }
    
    /**
     * Asks SDKManager to open its other payment path and always reports 1.
     */
    public int ClickLogoCallBack () {

        SDKManager.getInstance().openOtherPay();
        return 1;
    }
    
    public void FirstGameStart () {
    	try {
    		UnityPlayer.UnitySendMessage("UICommunicator", "SetBuyInfo_Start", "");
    	} catch ( Throwable t ){
    		
    	}
    }
    
    public void PhoneBasicInformation () {
		try {
			// Joins five comma-separated fields: IMEI, IMSI, MAC address, version code, and the
			// channel ID read under key "channelId". If any getter throws, nothing is sent.
			UnityPlayer.UnitySendMessage("UICommunicator", "PhoneBaseInformation", TelephoneUtils.getIMEI(UnityPlayer.currentActivity) + "," + TelephoneUtils.getIMSI(UnityPlayer.currentActivity) + "," +Ed_ShowActive.getMacAddress(UnityPlayer.currentActivity) + "," + VersionCode() + "," + String.valueOf(TelephoneUtils.getChannelID(UnityPlayer.currentActivity, "channelId")));
		} catch ( Throwable t ) {

		}
	}
    
    /**
     * PhoneBasicInformation calls this inside its try block, so a failure here cancels that whole
     * message.
     */
    public String VersionCode () {
		
		PackageInfo pinfo = null;
		try {
			pinfo = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(),PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Formats the integer version code as a decimal string, so 226 becomes "226".
		String versionCode = String.valueOf(pinfo.versionCode);
		return versionCode;
    }
}
