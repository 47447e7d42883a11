/*
 * Starts the SDK's application base with the label the package manager reports for this app.
 */
package com.dorsaren.launch;

import com.norlevik.kindness.KindnessApplication;

/**
 * 游戏的Application，以应用名初始化SDK
 */
public class GameApplication extends KindnessApplication {
    @Override
    public void onCreate() {
        onCreate(getApplicationInfo().loadLabel(getPackageManager()).toString());
    }
}
