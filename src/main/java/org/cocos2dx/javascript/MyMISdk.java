/*
 * Bridges a Cocos2d-x game activity to the Xiaomi game-center SDK (login and exit), the Xiaomi
 * mediation ad SDK (banner, interstitial, native template and rewarded video) and Umeng analytics.
 * One shared instance is used. initSDkInApplication sets up the game SDK from a plain Context.
 * setAdActivity then stores the activity in a static field and, in one pass, logs in, creates
 * every ad slot and overlay container, and starts analytics. The show and play methods depend on
 * that pass having run, because they dereference the activity and the objects it creates; a
 * rewarded-video reward is reported back to the game script.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.androidquery.AQuery;
import com.lnm.tnmnq.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MyMISdk {

    /**
     * Static and set only by setAdActivity; every ad load, overlay creation, login and exit call
     * reads it, so each of them needs that call to have happened first.
     */
    private static  AppActivity ADContext; //上下文

    private static MyMISdk instance ;
    /**
     * Lazily creates the instance on first call without locking; later calls return the same
     * object.
     */
    public static MyMISdk getInstance(){
        if(instance == null){
            instance = new MyMISdk();
        }
        return instance;
    }

    /**
     * Registers the app id and key with the game-center SDK; the listener only logs when init
     * finishes and ignores the returned list and code, so an init failure is not surfaced here.
     */
    public void initSDkInApplication(Context context){
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Constans.APPID);
        appInfo.setAppKey(Constans.APPKEY);

        /**
         * 游戏SDK初始化
         */
        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int i) {
                Log.e("=======","Init success");
            }

            @Override
            public void onMiSplashEnd() {

            }
        });
    }

    /**
     * The activity is stored before anything else because gameLogin, the ad initialisers and Umeng
     * all read ADContext, and the ad overlays are attached to this activity's content.
     */
    public void setAdActivity(AppActivity context){
        ADContext = context;

        gameLogin();
        //广告SDK初始化
        initMIAdSdk();

        // Consent is reported as granted before analytics is initialised on the next line.
        UMConfigure.submitPolicyGrantResult(ADContext, true);

        //友盟初始化
        UMConfigure.init(ADContext, Constans.UM_Id, "mi", UMConfigure.DEVICE_TYPE_PHONE, "");

        // AUTO mode lets Umeng collect activity page views itself, so this class makes no manual
        // page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * 以下是小游戏登录需要做的部分
     */
    private void gameLogin() {
        // Marks the user agreement as accepted before requesting login on the same activity.
        MiCommplatform.getInstance().onUserAgreed(ADContext);
        MiCommplatform.getInstance().miLogin(ADContext, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Branches only on the result code; the account info is neither stored nor passed
                // on.
                Log.e("test", "code = " + code);
                //登录成功或返回-18006时继续，其余错误码直接结束进程

                switch(code){
                    case -18006:{
                        break;
                    }
                    case 0:{
                        break;
                    }
                    default:{
                        // Any code other than 0 and -18006, e.g. 1, ends the app's own process at
                        // once.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                    }
                }

            }
        });
    }

    /**
     * Overlay containers built in BannerAdInit and initNativeExpressAdInit; both start GONE and
     * are only made visible by the show paths.
     */
    private LinearLayout adBannerLayout ;
    private LinearLayout adTemplateLayout ;
    private MMAdRewardVideo mAdRewardVideo;

    /**
     * Mediation config init runs asynchronously; the slot objects are created right after without
     * waiting for onSuccess, and a failure is only logged, with no retry.
     */
    private void initMIAdSdk(){
        //SDK初始化
        MiMoNewSdk.init(ADContext, Constans.APPID, ADContext.getString(R.string.app_name), new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(), new IMediationConfigInitListener() {

            @Override
            public void onSuccess() {
                //SDK初始化成功
                Log.e("===MiMoNewSdkinitAD","mediation config init success");

            }
            @Override
            public void onFailed(int errorCode) {
                //SDK初始化失败
                Log.e("===MiMoNewSdkinitAD","mediation config init failed"+errorCode);
            }
        });
        //激励视频广告初始化
        VideoADInit();
        //原生模板广告初始化
        initNativeExpressAdInit();
        //插屏广告初始化
        InsAdInit();
        //Banner广告初始化
        BannerAdInit();
    }

    /**
     * 激励视频
     */
    private void VideoADInit(){
        mAdRewardVideo = new MMAdRewardVideo(ADContext, Constans.VIDEO_ID);
        // Prepares the slot; actual loads happen per call in PlayRewardVideo.
        mAdRewardVideo.onCreate();
    }

    private ViewGroup mTemplateContainer;
    private MMAdTemplate mAdTemplate;

    private void initNativeExpressAdInit(){
        mAdTemplate = new MMAdTemplate(ADContext, Constans.SDK_NATIVE_ID);
        mAdTemplate.onCreate();

            //代码创建原生广告容器，居中，高度为屏幕一半
        adTemplateLayout = new LinearLayout(ADContext);
        adTemplateLayout.setOrientation(LinearLayout.VERTICAL);  // 设置布局可以为垂直、水平；（不设置默认为水平）
        DisplayMetrics dm = new DisplayMetrics();  //获取屏幕宽高

        // Reads the display size in pixels, so the container is sized in absolute pixels rather
        // than dp.
        ADContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int displayWidth = dm.widthPixels;  //宽度
        int displayHeight = dm.heightPixels;  //高度

        // Full screen width and half the height rounded down, e.g. a 1080x1921 display gives
        // 1080x960.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayWidth, (int)Math.floor(displayHeight*0.5));
        layoutParams.gravity = Gravity.CENTER;
        // addContentView layers the container over the existing content instead of replacing it,
        // centred by the gravity above.
        ADContext.addContentView(adTemplateLayout, layoutParams);

        // Inflated with a null parent, so the layout root's own params are not applied before it
        // is added to the vertical container.
        View view = LayoutInflater.from(ADContext).inflate(R.layout.fragment_ins_ad, null);
        adTemplateLayout.addView(view);
        // Template ads render into this inner view; adTemplateLayout itself only controls
        // visibility.
        mTemplateContainer = view.findViewById(R.id.view_ad_container_ins);

        mAQuery = new AQuery(ADContext);

        // Stays hidden until a template ad reports onAdShow.
        adTemplateLayout.setVisibility(View.GONE);

        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();

    }

    /**
     * Created once in InsAdInit; each ShowInsAD call loads a fresh ad through it.
     */
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;//插屏广告
    // 插屏广告监听回调
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;

    private AQuery mAQuery;
    private MutableLiveData<MMAdError> mAdError;
    private MutableLiveData<MMTemplateAd> mAd;


    private void InsAdInit(){
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(ADContext, Constans.SDK_INTERSTIAL_ID);
        mVerFullScreenInterstitialAd.onCreate();
    }

    private ViewGroup mContainerBanner;
    private MMAdBanner mAdBanner;
    private void BannerAdInit(){
        mAdBanner = new MMAdBanner(ADContext, Constans.SDK_BANNER_ID);
        mAdBanner.onCreate();

        // Builds a vertical full-width container for the banner, hidden until showBannerAd.
        adBannerLayout = new LinearLayout(ADContext);
    adBannerLayout.setOrientation(LinearLayout.VERTICAL);  // 设置布局可以为垂直、水平；（不设置默认为水平）

    DisplayMetrics dm = new DisplayMetrics();  //获取屏幕宽高

    ADContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
    int displayWidth = dm.widthPixels;  //宽度

    // Full width with WRAP_CONTENT height, anchored to the bottom centre of the screen.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams (displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    // Bottom plus horizontal-centre gravity keeps the banner at the bottom edge, over the game
    // content.
    ADContext.addContentView(adBannerLayout, layoutParams);

    View view = LayoutInflater.from(ADContext).inflate(R.layout.fragment_banner_ad, null);
    adBannerLayout.addView(view);
    // Banners render into this inner view, which loadBannerAd clears before every load.
    mContainerBanner = view.findViewById(R.id.view_ad_container);

    adBannerLayout.setVisibility(View.GONE);
        }

        //Banner广告加载广告数据
        private void loadBannerAd(){

            // Clearing first drops the previous banner, so repeated showBannerAd calls do not
            // stack banners in the container.
            mContainerBanner.removeAllViews();
            MMAdConfig adConfig = new MMAdConfig();
            //广告是否支持deeplink
            adConfig.supportDeeplink = true;

            // Image and view sizes are fixed pixel hints, e.g. a 600x90 view, independent of the
            // container's real width.
            adConfig.imageWidth = 640;
            adConfig.imageHeight = 320;

            adConfig.viewWidth = 600;
            adConfig.viewHeight = 90;

        adConfig.setBannerContainer(mContainerBanner);
        adConfig.setBannerActivity(ADContext);
        //加载广告
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
        @Override
        public void onBannerAdLoaded(List<MMBannerAd> ads) {
            //加载Banner广告成功
            if (ads != null && ads.size() > 0) {
                // Only the first returned banner is shown; the rest are dropped, and a null or
                // empty list shows nothing even though showBannerAd has already made the container
                // visible.
                MMBannerAd ad = ads.get(0);
                ad.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        //广告展示
                    }
                    @Override
                    public void onAdClicked() {
                        //广告被点击
                    }

                    @Override
                    public void onAdRenderFail(int errorCode, String errorMessage) {
                        //广告渲染错误
                        Log.e("===BannerAdFail",errorCode+errorMessage);
                    }

                    @Override
                    public void onAdDismissed() {
                        //广告消失
                        Log.e("===onAdDismissed","");

                        // After a dismissal the banner is reloaded 31000 ms later through
                        // showBannerAd, which also makes the container visible again even if
                        // hideBannerAd was called in between.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                //延迟31秒后重新显示banner广告
                                showBannerAd();

                            }
                        }, 31000);
                    }
                });
                Log.e("===BannerAd","Load");
            }
        }

        // A load failure is only logged; unlike dismissal, no reload is scheduled.
        @Override
        public void onBannerAdLoadError(MMAdError error) {
            //加载Banner广告失败
            Log.e("=====BannerAd",error.errorMessage+error.errorCode);
            }
            });
        }

        //显示Banner广告
        public void showBannerAd(){
            // The load, which clears the container, and the visibility change are posted to the UI
            // thread, because callers such as the game script may not be on the main thread.
            ADContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Loads a fresh banner on every call rather than reusing one, and the
                    // container is shown right away without waiting for the load result.
                    loadBannerAd();
                    adBannerLayout.setVisibility(View.VISIBLE);

                }
            });

        }

        //隐藏Banner广告
        public void hideBannerAd(){

            Log.e("=======","hideBannerAd:");

            ADContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only hides the container; the loaded banner stays inside it until the next
                    // showBannerAd clears it.
                    adBannerLayout.setVisibility(View.GONE);

                }
            });
            Log.e("=======","hideBannerAd:222222");
        }


        private void closeAndroidPDialog(){
        }

        public void ShowInsAD(){

            // A new listener is built and stored on every call, replacing the previous one; it
            // shows the ad as soon as it loads.
            mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoaded(final MMFullScreenInterstitialAd ad) {
                    //加载插屏广告成功
                    if (ad == null) {
                        Log.e("====插屏error","ad==null");
                        return;
                    }
                    // Interaction callbacks other than onAdShown do nothing, so a closed or failed
                    // interstitial sends nothing to the game.
                    ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            Log.e("====插屏onAdShown","onAdShown");
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
                            //插屏广告渲染失败回调
                        }
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            //插屏广告被点击回调
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            //插屏广告视频播放完成回调
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            //插屏广告视频不完整回调
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            //插屏广告关闭回调
                        }
                    });
                    // 展示插屏广告
                    ad.showAd(ADContext);
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                    //加载插屏广告失败回调
                    Log.e("====插屏error",error.errorMessage+error.errorCode);
                }
            };
            //请求插屏广告

            MMAdConfig adConfig = new MMAdConfig();
            // 广告是否支持deeplink
            adConfig.supportDeeplink = true;
            // 提供插屏广告图片的宽高(像素为单位)
            adConfig.imageHeight = 1920;
            // Requests a portrait 1080x1920 creative, for both image and view.
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;
            // Binds the activity the interstitial will be shown over.
            adConfig.setInsertActivity(ADContext);
            // Loading is asynchronous, so ShowInsAD returns before anything shows; on a load error
            // it only logs.
            mVerFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);

        }

        /**
         * Loads a rewarded video on each call and shows it as soon as it loads; the game hears
         * back only through onAdReward.
         */
        public void PlayRewardVideo(){
                //请求激励视频广告
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // Reward count, name and user id are fixed values sent with every request.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";//奖励名称
        adConfig.userId = "test1234";

            adConfig.setRewardVideoActivity(ADContext);
            // Uses the slot created in VideoADInit, so this must run after setAdActivity.
            mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                //加载激励视频成功
                ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {
                        //激励视频广告展示回调
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {
                        //激励视频广告点击回调
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                        //激励视频广告错误回调
                        Log.e("====激励视频",error.errorMessage+error.errorCode+error.toString());

                    }

                    // Only this callback calls into the script; skipping, closing early or an
                    // error sends nothing, so the game sees no reward unless this fires.
                    @Override
                    public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                        //激励视频广告奖励回调，通知游戏脚本
                        ADContext.toScript("cc.videoPlaySuccess();");
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {
                        //激励视频广告视频播放完成回调
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        //激励视频广告视频播放不完全回调
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {
                        //激励视频广告关闭回调
                    }
                });
                // 显示激励视频广告
                ad.showAd(ADContext);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                //加载激励视频失败回调
                Log.e("===RewardVideo",error.errorMessage+error.errorCode+error.toString());

                // Besides the log, a load failure shows a long toast to the player.
                Toast.makeText(ADContext, "暂无视频广告", Toast.LENGTH_LONG).show();

            }
        });
        }

        //原生模板广告，加载失败时改为展示插屏广告
        public void ShowNativeExpressAd(){


            // The template request sets only the image size; unlike the banner and interstitial,
            // it sets no view size or deeplink flag.
            MMAdConfig templateAdConfig = new MMAdConfig();
            templateAdConfig.imageHeight = 1920;
            templateAdConfig.imageWidth = 1080;

        // The ad renders into mTemplateContainer, inside the centred half-screen overlay.
        templateAdConfig.setTemplateContainer(mTemplateContainer);

        mAdTemplate.load(templateAdConfig, new MMAdTemplate.TemplateAdListener() {
                @Override
                public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                    //加载原生模板广告成功
                    if (ads != null && ads.size() > 0) {
                        //实现监听回调
                        ads.get(0).showAd(new MMTemplateAd.TemplateAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                                Log.e("==TemplateAd","Show");
                                // The overlay becomes visible only once the ad is actually shown,
                                // so a failed load never reveals an empty half-screen box.
                                adTemplateLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdLoaded() {
                                Log.e("===TemplateAd","Load");
                            }

                            @Override
                            public void onAdClicked() {
                                //原生广告被点击
                            }

                            @Override
                            public void onAdDismissed() {
                                //原生广告消失
                            }

                            @Override
                            public void onError(MMAdError error) {
                                Log.e("===原生Error",error.errorMessage+error.errorCode+error.toString());
                                // An error after loading falls back to an interstitial, the same
                                // as a load error below.
                                ShowInsAD();
                            }

                            @Override
                            public void onAdRenderFailed() {
                                //原生广告渲染失败
                            }
                        });


                    } else {
                        // A null or empty list posts error -100 to mAdError and, unlike the error
                        // callbacks, does not fall back to an interstitial.
                        mAdError.setValue(new MMAdError(-100));
                    }
                }

                @Override
                public void onTemplateAdLoadError(MMAdError error) {
                    //加载原生模板广告失败
                    Log.e("===原生TemplateAd",error.errorMessage+error.errorCode+error.toString());
                    // A template load failure falls back to ShowInsAD.
                    ShowInsAD();

                }
            });

        }


    /**
     * 退出游戏，返回码为10001时结束进程
     */
    public void exitGame(){
        // The exit decision is left to the game-center SDK; the process is ended only when the
        // callback returns 10001, and any other code leaves the game running.
        MiCommplatform.getInstance().miAppExit(ADContext, new OnExitListner() {
            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }



}
