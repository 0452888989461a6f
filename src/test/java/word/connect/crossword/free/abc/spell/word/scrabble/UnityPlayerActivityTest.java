/*
 * Drives UnityPlayerActivity on Robolectric and checks what each entry point reaches: log lines
 * under the tags Unity, AresSDK and AresAnalytics, views added over the player in the content
 * frame, the exit dialog, and started intents. Each test starts from an activity launched by the
 * app's launch intent, with an AdCallBack that records success codes and a cleared log. This way
 * only what the test itself does is checked.
 */
package word.connect.crossword.free.abc.spell.word.scrabble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.garmevik.adlib.AdCallBack;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;
    private ViewGroup content;
    /**
     * These are the result codes given to onSuccess, in order; tests compare the list as a string,
     * such as "[5, 3]".
     */
    private final List<Integer> successes = new ArrayList<Integer>();

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        activity.setAdCallBack(new AdCallBack() {
            public void onFaild(int resultCode, String errMessage) {
            }

            public void onSuccess(int resultCode, String errMessage) {
                // Every success must carry the message "success", or the assertion fails inside
                // the callback.
                assertEquals("success", errMessage);
                successes.add(resultCode);
            }

            public void onMessage(int resultCode, String errMessage) {
            }
        });
        // Clearing after setup and setAdCallBack keeps the launch's own log lines out of calls().
        ShadowLog.clear();
    }

    /** The first word of each log line of the tag: the call that the stand-in got. */
    private static String calls(String tag) {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A line such as "configurationChanged 1" becomes "configurationChanged", and the list
            // prints as "[a, b]" for comparison.
            calls.add(item.msg.split(" ")[0]);
        }
        return calls.toString();
    }

    private View lastShown() {
        // addContentView appends, so the last child is the newest view, and child 0 is the player.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startShowsTheUnityPlayerFullScreenWithFocus() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Only the player is present at launch; ad tests count children against this 1.
        assertEquals(1, content.getChildCount());
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
    }

    @Test
    public void lifecycleAndInputReachUnityAndSdk() {
        // This alone should give Unity pause and resume but give AresSDK the full onPause, onStop,
        // onRestart, onStart, onResume run.
        controller.pause().stop().restart().resume();
        Intent next = new Intent("next");
        controller.newIntent(next);
        assertSame(next, activity.getIntent());
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        activity.onActivityResult(1, 0, null);
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        long now = SystemClock.uptimeMillis();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This constructor makes an ACTION_MULTIPLE key event; with the two key events and two
        // motion events it accounts for the five injectEvent lines.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertTrue(activity.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 5, 5, 0)));
        activity.onWindowFocusChanged(true);
        // These three calls must give exactly two lowMemory lines between them.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        // The new intent, configuration, activity result and permission result must reach AresSDK,
        // while only the configuration reaches Unity; input and memory calls reach Unity alone.
        assertEquals("[pause, resume, configurationChanged, injectEvent, injectEvent, injectEvent, injectEvent,"
                + " injectEvent, windowFocusChanged, lowMemory, lowMemory]", calls("Unity"));
        assertEquals("[onPause, onStop, onRestart, onStart, onResume, onNewIntent, onConfigurationChanged,"
                + " onActivityResult, onRequestPermissionResult]", calls("AresSDK"));
    }

    @Test
    public void videoRewardsOnTapAndHidesWithoutReward() {
        activity.showVideo("coins");
        // Tapping the video rewards with code 5 and removes it, leaving only the player.
        lastShown().performClick();
        assertEquals(1, content.getChildCount());
        activity.showVideo("coins");
        // Hiding before any tap removes the video without a reward, so no code is added for it.
        activity.hideVideo();
        assertEquals(1, content.getChildCount());
        activity.showInterstitial("level");
        lastShown().performClick();
        assertEquals(1, content.getChildCount());
        // 5 is from the tapped video and 3 from the tapped interstitial; the hidden video added
        // nothing.
        assertEquals("[5, 3]", successes.toString());
    }

    @Test
    public void bannerFollowsPositionAndNativeItsPlace() {
        activity.showBanner(1, "b");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) lastShown().getLayoutParams()).gravity);
        // A second banner replaces the first, so the count stays at 2 rather than 3, and position
        // 2 places it at the top.
        activity.showBanner(2, "b");
        assertEquals(2, content.getChildCount());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) lastShown().getLayoutParams()).gravity);
        activity.hideBanner();
        activity.showBanner(0, "b");
        // After hideBanner, position 0 leaves only the player.
        assertEquals(1, content.getChildCount());
        activity.showNative(10, 20, 100, 50, "n");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lastShown().getLayoutParams();
        // The four arguments become left margin, top margin, width and height, in that order.
        assertEquals("10 20 100 50", params.leftMargin + " " + params.topMargin + " " + params.width + " " + params.height);
        activity.hideNative();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void ratingFollowsTheShowMarketSwitch() {
        assertTrue(activity.canRate());
        activity.gotoMarket();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        // Code 11 is the success reported after the store page opens.
        assertEquals("[11]", successes.toString());

        // The switch is read from the package's meta-data at each call, so turning it off here
        // changes canRate and gotoMarket straight away.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putBoolean("showMarket", false);
        assertFalse(activity.canRate());
        activity.gotoMarket();
        // The intent from the first gotoMarket was consumed above, so null means this call started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[11]", successes.toString());
    }

    @Test
    public void exitAsksAndLeavesOnlyOnYes() {
        activity.showExit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ares_btn_exit_no).performClick();
        // No only dismisses the dialog; the activity keeps running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.showExit();
        // getLatestDialog now gives the dialog from the second showExit.
        ShadowDialog.getLatestDialog().findViewById(R.id.ares_btn_exit_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelEventsAreRecordedWithTheirName() {
        activity.startLevel("L1");
        activity.failLevel("L1");
        activity.finishLevel("L2");
        // Each level call logs one line of the form "startLevel L1", in call order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AresAnalytics");
        assertEquals("startLevel L1", logs.get(0).msg);
        assertEquals("failLevel L1", logs.get(1).msg);
        assertEquals("finishLevel L2", logs.get(2).msg);
    }
}
