/*
 * Hosts the Unity player and ties the SDK singleton to this activity's lifecycle: it initialises
 * the SDK once on create, then forwards resume, pause and destroy.
 */
package com.dorsaren.launch;

import android.os.Bundle;

import com.gugame.sdk.GameCallback;
import com.gugame.sdk.GameWebActivity;
import com.gugame.sdk.SDKManager;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 游戏主界面，启动时初始化SDK并转发生命周期
 */
public class MainActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the Unity activity exists before the SDK gets it together
        // with a new callback and web-activity handler.
        SDKManager.getInstance().init(this, new GameCallback(), new GameWebActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKManager.getInstance().onDestroy();
    }
}
