/*
 * Forwards game analytics to three places. Pause, resume, level and gift events go to SDKManager's
 * statistics object, pay/use/buy go to UMGameAgent, and custom events go to MobclickAgent with a
 * type/quantity map. init must run before OnEvent, because OnEvent uses the activity that init
 * stores. When GuGame.u1 is 0, the string-keyed PayMent and every OnEvent except interrupt/pause
 * report nothing.
 */
package com.dorsaren.launch;

import android.app.Activity;
import android.util.Log;

import com.gugame.gusdk.GuGame;
import com.gugame.sdk.SDKManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMeng_SDK {

    /**
     * Written only by init. OnEvent passes it both to OnPause and to MobclickAgent.
     */
    public static Activity m_activity;

    public static void init( Activity act )
    {
    	m_activity = act;
    }
    //应用放置后台时
    public static void OnPause(Activity act){
    	// Pause and resume go through the SDK statistics object, not straight to an analytics
    	// agent.
    	SDKManager.getInstance().getStatistics().userPause();
    }
    
    //重启应用
    public static void OnResume(Activity act){
    	SDKManager.getInstance().getStatistics().userResume();
    }
    
    //开始关卡
    public static void StartLevel(String level){
    	Log.e("liny","StartLevel level="+level);
    	// Integer.parseInt throws NumberFormatException for a level such as "3a". Nothing catches
    	// it here, so it reaches the caller.
    	SDKManager.getInstance().getStatistics().levelStart(Integer.parseInt(level));
    }
    
    //关卡失败
    public static void FailLevel(String level){
    	Log.e("liny","FailLevel");
    	SDKManager.getInstance().getStatistics().levelFail(Integer.parseInt(level));
    }
    
    public static void GiftName(String giftName){
    	Log.d("liny","openGift name:"+giftName);
    	SDKManager.getInstance().getStatistics().openGift(giftName);
    }
    
    //完成关卡
    public static void FinishLevel(String level){
    	Log.e("liny","FinishLevel level="+level);
    	SDKManager.getInstance().getStatistics().levelFinish(Integer.parseInt(level));
    }
    
    
    public static void PayMent( String money, int source ){
    	// With u1 at 0 the purchase is dropped silently.
    	if (GuGame.u1 == 0) {
    		return;
    	}
    	
    	// money is a key "1" to "15" into both tables, so "3" reports price 30.00 with the name
    	// stored under "3". Count is fixed at 1 and the fourth argument at 0. An unknown key
    	// returns a null Double, which throws NullPointerException when unboxed.
    	UMGameAgent.pay( umeng_price.get(money), umeng_name.get(money),1,0, source );
    	
    }
    
    /**
     * Passes everything through with no u1 check, unlike the string-keyed overload.
     */
    public static void PayMent( double money, String item, int number, double price, int source ){
    	
    	UMGameAgent.pay( money, item, number, price, source );
    }

    public static void Use( String item, int number, double price ){
    	
    	Log.e("liny", "item="+item+" number="+number+" price="+price);
    	UMGameAgent.use( item, number, price );
    }
    
    public static void Buy( String item, int number, double price ){
    	Log.e("liny", "item="+item+" number="+number+" price="+price);
    	UMGameAgent.buy( item, number, price );
    }


    /**
     * String keys looked up by PayMent. umeng_name must hold the same keys, or the name lookup
     * returns null.
     */
    public static HashMap<String, Double> umeng_price = new HashMap<String, Double>() {
        {
            put("1", 6.00);
            put("2", 15.00);
            put("3", 30.00);
            put("4", 6.00);
            put("5", 3.00);
            put("6", 10.00);
            put("7", 10.00);
            put("8", 20.00);
            put("9", 15.01);
            put("10", 15.00);
            put("11", 8.00);
            put("12", 20.00);
            put("13", 3.00);
            put("14", 30.00);
            put("15", 0.10);
        }
    };
    /**
     * Mirrors umeng_price key for key, giving the item name reported with each price.
     */
    public static HashMap<String, String> umeng_name = new HashMap<String, String>() {
        {
            put("1", "小钻石");
            put("2", "钻石礼盒");
            put("3", "钻石宝盒");
            put("4", "无敌大招");
            put("5", "复活礼包");
            put("6", "体力大支援");
            put("7", "无敌超人强");
            put("8", "可爱菲菲");
            put("9", "召唤小呆呆");
            put("10", "超值礼包");
            put("11", "一键满级");
            put("12", "道具大礼盒");
            put("13", "关卡解锁");
            put("14", "通关精英礼盒");
            put("15", "新手礼包");
        }
    };

    /**
     * An interrupt/pause event is routed to OnPause before the u1 check, so it is always handled;
     * other events depend on u1 and are reported with the activity that init stored.
     */
    public static void OnEvent( String id, String key, String value ){
    	if (id.equals( "interrupt" ) && key.equals( "pause" )) {
    		Log.e( "liny","interrupt" );
    		OnPause( m_activity );
    	} else {
            if(GuGame.u1==0)
                return;

    		 // key becomes "type" and value becomes "quantity". The four helpers below use the
    		 // same layout.
    		 HashMap<String, String> map = new HashMap<String, String>();
    	     map.put("type", key);
    	     map.put("quantity", value);
    		 MobclickAgent.onEvent(m_activity, id, map);
    	}
    }
    
    
    /**
     * Purchase, Showshop, Interrupt and Useract each send a fixed event id with the caller's
     * activity. None of them checks u1.
     */
    public static void Purchase( Activity act, String Key, String Value ){
    	    HashMap<String, String> map = new HashMap<String, String>();
    		map.put("type", Key);
    		map.put("quantity", Value);
    		 MobclickAgent.onEvent(act, "purchase", map);
    }

    public static void Showshop( Activity act, String Key, String Value ){
	    HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", Key);
		map.put("quantity", Value);
		 MobclickAgent.onEvent(act, "showshop", map);
}

    public static void Interrupt( Activity act, String Key, String Value ){
	    HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", Key);
		map.put("quantity", Value);
		MobclickAgent.onEvent(act, "interrupt", map);
}
    
    public static void Useract( Activity act, String Key, String Value ){
	    HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", Key);
		map.put("quantity", Value);
		MobclickAgent.onEvent(act, "useract", map);
	}
}
