/*
 * Robolectric tests that launch AppActivity, call MyMISdk the way the game script does, and check
 * the outcome through Robolectric's shadows: log lines, the newest dialog or toast, the ad
 * containers' children, overlay visibility and whether the process was killed. The main looper's
 * clock moves only through idle, so config readiness, posted load answers and the banner's return
 * all wait on idle calls. Every test begins with launch or launchWithAdsReady.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lnm.tnmnq.mi.R;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Starts the app as the manifest does and calls MyMISdk as the game script does. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Set by launch; a second launch replaces it, and container and overlay look views up in the
     * activity launched last.
     */
    private AppActivity activity;

    private void launch() {
        // setup() drives the activity through create, start and resume, so AppActivity.onCreate
        // has already handed it to MyMISdk before a test calls the SDK.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Launches the game and waits until the stand-in's mediation config is ready. */
    private void launchWithAdsReady() {
        launch();
        // 1000 ms is past MiMoNewSdk's 500 ms CONFIG_DELAY_MS, after which its init listener
        // fires; ad calls made sooner get the not-ready error.
        idle(1000);
    }

    private static void idle(long millis) {
        // Runs main-looper tasks due within millis and advances the clock by that much; idle(0)
        // runs only tasks already due, such as posted load answers.
        shadowOf(getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    private static boolean logged(String tag, String message) {
        // Matches a fragment anywhere in any message under tag, so callers need not pass the full
        // text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(message));
    }

    private static void tap(int button) {
        // Clicks a button of the newest AlertDialog, the login or exit prompt, then idles so work
        // its handler posted has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    private static boolean killed() {
        // Robolectric records Process.killProcess rather than ending the test JVM; this reads that
        // record for the current pid.
        return ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    private ViewGroup container(int id) {
        return activity.findViewById(id);
    }

    private View overlay(int containerId) {
        // Visibility and gravity are checked on the container's parent overlay, not on the
        // container.
        return (View) container(containerId).getParent();
    }

    private static Dialog latestAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test if the newest dialog is an AlertDialog, so the login or exit prompt is
        // never taken for a full-screen ad.
        assertFalse(dialog instanceof AlertDialog);
        return dialog;
    }

    @Test
    public void appStartInitsTheGameCenterWithTheAppIds() {
        launch();
        assertTrue(logged("MiCommplatform", "appId=" + Constans.APPID + " appKey=" + Constans.APPKEY));
        assertTrue(logged("=======", "Init success"));
    }

    @Test
    public void gameStartShowsLoginAddsHiddenOverlaysAndInitsTheSdks() {
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        View banner = overlay(R.id.view_ad_container);
        View template = overlay(R.id.view_ad_container_ins);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, template.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) template.getLayoutParams()).gravity);
        assertTrue(UMConfigure.getInitStatus());
        // Right after launch the config delay has not passed, so the success line appears only
        // after 1000 ms of idling.
        assertFalse(logged("===MiMoNewSdkinitAD", "mediation config init success"));
        idle(1000);
        assertTrue(logged("===MiMoNewSdkinitAD", "mediation config init success"));
    }

    @Test
    public void loginKeepsTheGameRunningAndCancelKillsIt() {
        launch();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertFalse(killed());
        launch();
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(killed());
    }

    @Test
    public void bannerShowsAndComesBack31sAfterItIsClosed() throws InterruptedException {
        launchWithAdsReady();
        MyMISdk.getInstance().showBannerAd();
        idle(0);
        ViewGroup banner = container(R.id.view_ad_container);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, overlay(R.id.view_ad_container).getVisibility());

        // The game script shows it again from its own thread; the shown banner is replaced.
        View first = banner.getChildAt(0);
        // join waits for the off-main-thread call, and idle(0) then runs what it posted to the
        // main looper before the count is checked.
        Thread script = new Thread(MyMISdk.getInstance()::showBannerAd);
        script.start();
        script.join();
        idle(0);
        assertEquals(1, banner.getChildCount());
        assertNotSame(first, banner.getChildAt(0));

        // Tapping removes the banner; the checks at 30000 ms and 31000 ms pin its return to
        // between 30 and 31 seconds after the close.
        banner.getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());
        idle(30000);
        assertEquals(0, banner.getChildCount());
        idle(1000);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void hideBannerHidesTheOverlay() {
        launchWithAdsReady();
        MyMISdk.getInstance().showBannerAd();
        idle(0);
        MyMISdk.getInstance().hideBannerAd();
        idle(0);
        assertEquals(View.GONE, overlay(R.id.view_ad_container).getVisibility());
    }

    @Test
    public void interstitialShowsFullScreen() {
        launchWithAdsReady();
        MyMISdk.getInstance().ShowInsAD();
        idle(0);
        assertTrue(latestAd().isShowing());
        assertTrue(logged("====插屏onAdShown", "onAdShown"));
    }

    @Test
    public void watchedRewardVideoReachesTheScript() {
        launchWithAdsReady();
        MyMISdk.getInstance().PlayRewardVideo();
        idle(0);
        Dialog video = latestAd();
        assertTrue(video.isShowing());
        assertFalse(logged("Cocos2dxJavascriptJavaBridge", "cc.videoPlaySuccess();"));
        // The success call is expected only once the video dialog closes, and the test reads it
        // from the bridge's log tag.
        video.dismiss();
        idle(0);
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "cc.videoPlaySuccess();"));
    }

    @Test
    public void nativeTemplateShowsInTheCentreOverlay() {
        launchWithAdsReady();
        MyMISdk.getInstance().ShowNativeExpressAd();
        idle(0);
        assertEquals(1, container(R.id.view_ad_container_ins).getChildCount());
        assertEquals(View.VISIBLE, overlay(R.id.view_ad_container_ins).getVisibility());
    }

    @Test
    public void exitLeavesOrStays() {
        launch();
        MyMISdk.getInstance().exitGame();
        // Negative answers EXIT_STAY and positive EXIT_LEAVE; the test expects only leaving to
        // kill the process.
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(killed());
        MyMISdk.getInstance().exitGame();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(killed());
    }

    @Test
    public void loadsBeforeTheAdConfigIsReadyFail() {
        launch();
        MyMISdk.getInstance().showBannerAd();
        MyMISdk.getInstance().PlayRewardVideo();
        idle(0);
        // No idle past the config delay, so both loads fail: the banner error is only logged,
        // while the video failure shows a toast.
        assertTrue(logged("=====BannerAd", "mediation config not ready"));
        assertEquals("暂无视频广告", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("====插屏error", "mediation config not ready"));

        // A template load error falls back to an interstitial, whose load fails the same way.
        MyMISdk.getInstance().ShowNativeExpressAd();
        idle(0);
        assertTrue(logged("===原生TemplateAd", "mediation config not ready"));
        assertTrue(logged("====插屏error", "mediation config not ready"));
    }
}
