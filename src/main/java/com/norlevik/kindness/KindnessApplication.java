/*
 * Application subclass that records a static instance and starts the gugame and other-SDK layers.
 * When ParamTool.imp returns true, it also counts launches in private SharedPreferences. The game
 * must call one of the onCreate overloads itself, passing a game name and an md5 word. The
 * one-argument form reads the word from the md5 key of GuDaWord.txt.
 */
package com.norlevik.kindness;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.gugame.gusdk.GuGameApplication;
import com.gugame.gusdk.ParamTool;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.othersdk.otherClass;
import com.unicom.shield.UnicomApplicationWrapper;
import com.norlevik.tools.FileTools;

/**
 * 接入使用替换该Application
 */
public class KindnessApplication extends UnicomApplicationWrapper {

    private static KindnessApplication sInstance;
    private int mLaunchCount = 0;
    private final String SP_FILENAME = "KindnessData";
    private final String SP_LAUNCH_COUNT = "launchCount";

    public static KindnessApplication getInstance() {
        return sInstance;
    }

    public void onCreate(String gamename, String md5Word) {
        init(gamename, md5Word);
    }

    public void onCreate(String gamename) {
        init(gamename, FileTools.getStrValueOfFile(this, "GuDaWord.txt", "md5"));
    }

    private void init(String gamename, String md5Word) {
        sInstance = this;

        // The wrapper's own onCreate runs only when the provider type is 2. For any other type it
        // is never called from here.
        if (PhoneUtils.getProvidersType(this) == 2) {
            Log.d("@#@", "initUnicomSdk - " + PhoneUtils.getProvidersType(this));
            super.onCreate();
        }

        GuGameApplication.initApp(this, gamename, md5Word);
        otherClass.getInstance().init(this);
        if (ParamTool.imp(this)) {
            SharedPreferences sp = getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE);
            mLaunchCount = sp.getInt(SP_LAUNCH_COUNT, 0);
            Editor editor = sp.edit();
            // Pre-increment stores the new total, so the first counted launch writes 1, and commit
            // writes synchronously. When imp returns false, mLaunchCount stays 0 and
            // getLaunchCount returns 0.
            editor.putInt(SP_LAUNCH_COUNT, ++mLaunchCount);
            editor.commit();
        }
    }

    public int getLaunchCount() {
        return mLaunchCount;
    }

    @Override
    public void initUnicomSdk() {

    }

}
