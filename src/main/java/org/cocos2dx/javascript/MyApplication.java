package org.cocos2dx.javascript;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        // Application.onCreate runs before any activity, so the game center is set up before
        // AppActivity starts.
        super.onCreate();
        // The game-center SDK is initialised with the application Context.
        MyMISdk.getInstance().initSDkInApplication(this);
    }
}
