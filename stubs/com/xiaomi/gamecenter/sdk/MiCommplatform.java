// Stand-in for the Xiaomi game-center SDK (sign-in service), which no registry serves: login and exit
// are asked of the player in plain dialogs; no account server is reached.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_CANCEL = -12;
    public static final int LOGIN_EXECUTED = -18006;
    public static final int EXIT_LEAVE = 10001;
    public static final int EXIT_STAY = 10002;

    private static MiCommplatform instance = new MiCommplatform();

    private boolean userAgreed;
    private AlertDialog loginDialog;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform();
        Log.i("MiCommplatform", "Init appId=" + appInfo.getAppId() + " appKey=" + appInfo.getAppKey());
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        if (loginDialog != null && loginDialog.isShowing()) {
            listener.finishLoginProcess(LOGIN_EXECUTED, null);
            return;
        }
        if (!userAgreed) {
            listener.finishLoginProcess(LOGIN_CANCEL, null);
            return;
        }
        loginDialog = new AlertDialog.Builder(activity)
                .setTitle("小米账号登录")
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo()))
                .setNegativeButton("取消", (dialog, which) -> listener.finishLoginProcess(LOGIN_CANCEL, null))
                .show();
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT_LEAVE))
                .setNegativeButton("继续游戏", (dialog, which) -> listener.onExit(EXIT_STAY))
                .show();
    }
}
