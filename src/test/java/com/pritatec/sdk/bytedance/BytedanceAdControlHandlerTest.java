/*
 * Drives BytedanceAdControlHandler through each ad call on a Robolectric Activity. For each call
 * it checks the sequence of AdResults the callback receives, the views left behind and the lines
 * written to the log. setUp builds a fresh Activity and handler, runs initOnSplash and advances
 * the paused main looper, so the video and reward preloads are done before each test starts. Tests
 * act on a shown ad by tapping the view that shows a given text, through tap, and by moving the
 * looper clock forward, through idle.
 */
package com.pritatec.sdk.bytedance;

import static com.pritatec.sdk.AdResult.click;
import static com.pritatec.sdk.AdResult.close;
import static com.pritatec.sdk.AdResult.complete;
import static com.pritatec.sdk.AdResult.create;
import static com.pritatec.sdk.AdResult.error;
import static com.pritatec.sdk.AdResult.loaded;
import static com.pritatec.sdk.AdResult.open;
import static com.pritatec.sdk.AdResult.undefined;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.AdResult;
import com.pritatec.sdk.MiliControl;
import com.pritatec.sdk.Utils;
import com.pritatec.sdk.bytedance.ad.R;
import com.pritatec.sdk.bytedance.dialog.DislikeDialog;
import com.pritatec.sdk.control.Option;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each ad call of the handler as a host runs it: an Activity, the handler handed that Activity, the
 * shipped settings file and the ad SDK stand-in's inventory.
 */
@RunWith(RobolectricTestRunner.class)
public class BytedanceAdControlHandlerTest {
    // Inventory lines: a download ad with filter words, a page ad with words, a page ad without.
    private static final String DOWNLOAD = "900000101";
    private static final String PAGE = "900000102";
    private static final String NO_WORDS = "900000103";

    /**
     * Every readiness value initOnSplash reports, in order, so a second report would show as a
     * second element.
     */
    private final List<Boolean> ready = new ArrayList<>();
    private final List<AdResult> results = new ArrayList<>();
    /**
     * Collects each AdResult in arrival order; most tests compare the whole list, so an extra or
     * reordered event fails them.
     */
    private final Action1<AdResult> callback = results::add;
    private Activity activity;
    private BytedanceAdControlHandler handler;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new BytedanceAdControlHandler();
        handler.setActivity(activity);
        handler.initOnSplash(ready::add);
        // Runs the work initOnSplash posted, so its preload log lines exist before any test looks
        // for them.
        idle(0);
    }

    @Test
    public void initOnSplashInitialisesAndPreloadsBothVideos() {
        // Exactly one true: initOnSplash must report once, and report success.
        assertEquals(asList(true), ready);
        assertTrue(logged("event: video-loaded"));
        assertTrue(logged("event: reward-loaded"));
    }

    @Test
    public void initFillsErrorCodeMap() {
        // getErrorCodeMap is static and is read after setUp's initOnSplash; one known entry, code
        // 40006, is checked.
        assertEquals("广告位ID不合法", BytedanceAdControlHandler.getErrorCodeMap().get(40006));
    }

    @Test
    public void permissions() {
        // assertArrayEquals compares element by element, so the handler must list these three
        // permissions in this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION}, handler.getCheckPermissions());
        assertEquals(0, handler.getRequestPermissions().length);
    }

    @Test
    public void splashTurnsToPortraitReplacesContentAndSkipCloses() {
        // Starts in landscape so that the switch to sensor portrait can be seen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        handler.eventAdSplash("splash", new Option(DOWNLOAD, ""), callback);
        idle(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        // For this ad complete arrives before open, and close comes only when the skip control is
        // tapped.
        assertEquals(asList(create, loaded, complete, open), results);
        tap(activity.findViewById(android.R.id.content), "跳过");
        assertEquals(asList(create, loaded, complete, open, close), results);
    }

    @Test
    public void ingameSplashShowsInItsActivityAndTimeOverFinishesIt() {
        handler.eventAdIngameSplash("splash", new Option(DOWNLOAD, ""), callback);
        // Robolectric records the started intent but does not create the activity, so the test
        // builds IngameSplashActivity itself from that intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IngameSplashActivity.class.getName(), started.getComponent().getClassName());
        idle(1000); // the activity comes up later than the first look for it
        // setup runs onCreate, which stores the activity in MiliControl.ingameAcitivty for the
        // handler to find.
        Activity ingame = Robolectric.buildActivity(IngameSplashActivity.class, started).setup().get();
        idle(1000);
        assertEquals(asList(create, loaded, complete, open), results);
        // 3000 ms equals SHOW_MILLIS, and idle adds 100 ms, so the splash's show time runs out
        // here: close arrives, the activity is finishing and the static field is cleared.
        idle(3000);
        assertEquals(asList(create, loaded, complete, open, close), results);
        assertTrue(ingame.isFinishing());
        assertNull(MiliControl.ingameAcitivty);
    }

    @Test
    public void bannerFillsContainerAtSizeAndDislikeEmptiesIt() {
        handler.eventAdBanner("banner", new Option(DOWNLOAD, ""), callback);
        idle(0);
        assertEquals(asList(create, loaded, complete, open), results);
        // The container must hang directly off the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), handler.getAdBannerView().getParent());
        View banner = handler.getAdBannerView().getChildAt(0);
        // 320 dp in pixels: at density 1.0 this is 320, so the banner must be 320 wide and 320 / 6
        // = 53 high, by integer division.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320,
                activity.getResources().getDisplayMetrics());
        assertEquals(width, banner.getLayoutParams().width);
        assertEquals(width / 6, banner.getLayoutParams().height);
        tap(banner, "不感兴趣");
        // The dislike control opens an AlertDialog of filter words, and item 1 picks the second
        // word; that choice must empty the container and report close.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(0, handler.getAdBannerView().getChildCount());
        assertEquals(close, last());
    }

    @Test
    public void insertWithFullclickPutsATapAreaUnderItThatClicksTheAd() throws Exception {
        Option option = new Option(DOWNLOAD, "");
        // With fullclick set, the top window holds two ImageViews, and clicking the first one
        // found must report click.
        option.fullclick = true;
        handler.eventAdInsert("insert", option, callback);
        idle(0);
        assertEquals(asList(create, loaded, complete, open), results);
        // GetTopView reads the most recently added window, which is the one the interstitial is
        // shown in.
        List<ImageView> images = Utils.GetViews(ImageView.class, Utils.GetTopView());
        assertEquals(2, images.size());
        images.get(0).performClick();
        assertEquals(click, last());
        tap(Utils.GetTopView(), "关闭");
        assertEquals(close, last());
    }

    @Test
    public void videoPlaysThePreloadAndItsCloseStartsTheNextPreload() throws Exception {
        // An empty ad id still plays, using what initOnSplash preloaded.
        handler.eventAdVideo("video", new Option("", ""), callback);
        // 3100 ms passes SHOW_MILLIS, so the play runs to its end and reports complete after open.
        idle(3000);
        assertEquals(asList(open, complete), results);
        // Clears the log so the check below can only match a preload started by this close, not
        // the one from setUp.
        ShadowLog.clear();
        tap(Utils.GetTopView(), "关闭");
        idle(0);
        assertEquals(close, last());
        assertTrue(logged("event: video-loaded"));
    }

    @Test
    public void rewardSkipIsUndefinedAndItsCloseStartsTheNextPreload() throws Exception {
        handler.eventAdReward(new Option("", ""), callback);
        idle(0);
        // Skipping reports undefined rather than complete, as the final assertion shows.
        tap(Utils.GetTopView(), "跳过");
        ShadowLog.clear();
        tap(Utils.GetTopView(), "关闭");
        idle(0);
        assertEquals(asList(open, undefined, close), results);
        assertTrue(logged("event: reward-loaded"));
    }

    @Test
    public void nativeBannerBindsIntoItsLayoutAndCloseEmptiesContainer() {
        handler.eventAdNativeBanner("nbanner", new Option(DOWNLOAD, ""), callback);
        idle(0);
        assertEquals(asList(create, loaded, complete, open), results);
        // Title and click label are taken from DOWNLOAD's line in the inventory.
        assertEquals("Tower Siege", text(R.id.mili_banner_title));
        assertEquals("立即下载", text(R.id.mili_banner_click_label));
        activity.findViewById(R.id.mili_banner_click).performClick();
        assertEquals(click, last());
        activity.findViewById(R.id.mili_banner_close).performClick();
        assertEquals(close, last());
        assertEquals(0, handler.getAdBannerView().getChildCount());
    }

    @Test
    public void nativeBannerClickLabelFollowsInteractionType() {
        handler.eventAdNativeBanner("nbanner", new Option(PAGE, ""), callback);
        idle(0);
        assertEquals("查看详情", text(R.id.mili_banner_click_label));
        // findViewById returns the first match, so these checks read the newest banner only if
        // each earlier one has left the container.
        handler.eventAdNativeBanner("nbanner", new Option("900000105", ""), callback);
        idle(0);
        assertEquals("立即拨打", text(R.id.mili_banner_click_label));
        handler.eventAdNativeBanner("nbanner", new Option("900000109", ""), callback);
        idle(0);
        // For this id the label is hidden rather than given a text.
        assertEquals(View.GONE, activity.findViewById(R.id.mili_banner_click_label).getVisibility());
    }

    @Test
    public void destroyAdBannerEmptiesContainer() {
        handler.eventAdBanner("banner", new Option(DOWNLOAD, ""), callback);
        idle(0);
        // The container itself stays: getAdBannerView returns the same view afterwards, now with
        // no children.
        handler.destroyAdBanner();
        assertEquals(0, handler.getAdBannerView().getChildCount());
    }

    @Test
    public void expressBannerRendersIntoContainerAndDislikeDestroysIt() {
        handler.eventAdExpressNativeBanner(new Option(DOWNLOAD, ""), callback);
        idle(0);
        assertEquals(asList(create, loaded, complete, open), results);
        tap(handler.getAdBannerView(), "不感兴趣");
        // Item 0 picks the first filter word.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, handler.getAdBannerView().getChildCount());
        assertEquals(close, last());
    }

    @Test
    public void nativeInsertPopupReportsCloseOnDismiss() throws Exception {
        handler.eventAdNativeInsert("ninsert", new Option(DOWNLOAD, ""), callback);
        idle(0);
        // Here open comes before complete, the reverse of the order the other ad types report.
        assertEquals(asList(create, loaded, open, complete), results);
        View popup = Utils.GetTopView();
        assertEquals("Tower Siege", ((TextView) popup.findViewById(R.id.mili_insert_title)).getText().toString());
        popup.findViewById(R.id.mili_insert_close).performClick();
        assertEquals(close, last());
    }

    @Test
    public void newNativeInsertReplacesTheOldPopupWithoutALateClose() {
        handler.eventAdNativeInsert("ninsert", new Option(DOWNLOAD, ""), callback);
        idle(0);
        List<AdResult> second = new ArrayList<>();
        // A list of its own, so the events of the two requests can't mix.
        handler.eventAdNativeInsert("ninsert", new Option(PAGE, ""), second::add);
        idle(0);
        // Replacing the first popup must not send the first callback a late close.
        assertFalse(results.contains(close));
        assertEquals(asList(create, loaded, open, complete), second);
    }

    @Test
    public void expressInsertShowsOverTheActivityAndDismissCloses() throws Exception {
        handler.eventAdExpressNativeInsert(new Option(DOWNLOAD, ""), callback);
        idle(0);
        assertEquals(asList(create, loaded, complete, open), results);
        tap(Utils.GetTopView(), "关闭");
        assertEquals(close, last());
    }

    @Test
    public void feedRendersIntoItsContainerAndDislikeDialogCloses() {
        handler.eventAdFeed(new Option(DOWNLOAD, ""), callback);
        idle(0);
        assertEquals(asList(create, loaded, complete, open), results);
        ViewGroup container = activity.findViewById(R.id.express_container);
        tap(container, "不感兴趣");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The feed's dislike uses the module's DislikeDialog, not an AlertDialog; tapping a word
        // row there must remove the feed view and report close.
        assertTrue(dialog instanceof DislikeDialog);
        tap(dialog.getWindow().getDecorView(), "看过了");
        assertEquals(0, container.getChildCount());
        assertEquals(close, last());
    }

    @Test
    public void feedRendersAnAdWithoutFilterWordsThatDoesNotDownload() {
        handler.eventAdFeed(new Option(NO_WORDS, ""), callback);
        idle(0);
        assertEquals(asList(create, loaded, complete, open), results);
        // The ad still renders as one child, even with no filter words and no download
        // interaction.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.express_container)).getChildCount());
    }

    @Test
    public void adIdThatTheInventoryLacksGivesEachAdCallItsError() {
        // "1" has no line in the inventory, so every load fails.
        Option unknown = new Option("1", "");
        handler.eventAdSplash("splash", unknown, callback);
        handler.eventAdBanner("banner", unknown, callback);
        handler.eventAdInsert("insert", unknown, callback);
        handler.eventAdNativeBanner("nbanner", unknown, callback);
        handler.eventAdExpressNativeBanner(unknown, callback);
        handler.eventAdNativeInsert("ninsert", unknown, callback);
        handler.eventAdExpressNativeInsert(unknown, callback);
        handler.eventAdFeed(unknown, callback);
        handler.eventAdIngameSplash("splash", unknown, callback);
        // The in-game splash fails only once its activity exists; building one lets that error
        // arrive and the activity be finished.
        Activity ingame = Robolectric.buildActivity(IngameSplashActivity.class).setup().get();
        idle(1000);
        // All nine creates come before any error, so each call reports create before returning and
        // its error only later, once the looper runs.
        assertEquals(asList(create, create, create, create, create, create, create, create, create,
                error, error, error, error, error, error, error, error, error), results);
        assertTrue(ingame.isFinishing());
    }

    @Test
    public void videoAndRewardWithNothingPreloadedToastAndAreUndefined() {
        // A handler that never ran initOnSplash has nothing preloaded, so both calls report
        // undefined at once, with no looper idling, and show a toast.
        BytedanceAdControlHandler notPreloaded = new BytedanceAdControlHandler();
        notPreloaded.setActivity(activity);
        notPreloaded.eventAdVideo("video", new Option("", ""), callback);
        notPreloaded.eventAdReward(new Option("", ""), callback);
        assertEquals(asList(undefined, undefined), results);
        assertEquals("暂时无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstShowIsCountedOncePerInstall() {
        handler.eventAdBanner("banner", new Option(DOWNLOAD, ""), callback);
        idle(0);
        // The first show sets the stored flag; after a second show, each of the two log lines must
        // still appear exactly once.
        assertTrue(Utils.GetStorage(activity, "isHadShownBytedance", false));
        handler.eventAdBanner("banner", new Option(DOWNLOAD, ""), callback);
        idle(0);
        assertEquals(1, logCount("eventTraceCustom: isHadShownBytedance="));
        assertEquals(1, logCount("该用户已展示过穿山甲广告！！******"));
    }

    private void idle(long millis) {
        // Adds 100 ms to each wait, so idle(0) still runs tasks posted for up to 100 ms ahead, and
        // idle(3000) gets past a 3000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis + 100));
    }

    private AdResult last() {
        // Throws if no result has arrived yet.
        return results.get(results.size() - 1);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the first view under root that shows the text. */
    private static void tap(View root, String text) {
        // Searches TextViews in pre-order, so with duplicate texts the first one found is tapped;
        // if none match, the test fails.
        for (TextView view : Utils.GetViews(TextView.class, root)) {
            if (text.equals(view.getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static long logCount(String message) {
        // Counts exact message matches under the tag MiliLog writes with.
        return ShadowLog.getLogsForTag("Mili").stream().filter(log -> log.msg.equals(message)).count();
    }

    private static boolean logged(String message) {
        return logCount(message) > 0;
    }
}
