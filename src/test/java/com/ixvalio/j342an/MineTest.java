/*
 * Robolectric tests open MainActivity342 on its Mine tab and the account screens it leads to, fill
 * in forms, tap rows and dialog buttons, and check toasts, dialogs, started intents, cached
 * credentials and server replies fetched through HttpManager. Every activity is built through
 * open(), which records its controller so closeActivities can close it after each test, pass or
 * fail. openMine sets main and mine, and loggedInAs, loggedOut and fromMine read them, so tests
 * call it first. Outcomes that depend on a server reply are awaited with waitUntil; outcomes that
 * should never happen are checked after settle's fixed wait.
 */
package com.ixvalio.j342an;

import static com.ixvalio.j342an.LaunchTest.tap;
import static com.ixvalio.j342an.LaunchTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.InterfaceManager.LoginInterface;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.event.PayEvent;
import com.ixvalio.j342an.netManas.event.PayResultEvent;
import com.ixvalio.j342an.nuti342.HttpManager;
import com.ixvalio.j342an.ui342.FeedBackActivity342;
import com.ixvalio.j342an.ui342.GisActivity342;
import com.ixvalio.j342an.ui342.LoginActivity342;
import com.ixvalio.j342an.ui342.MainActivity342;
import com.ixvalio.j342an.ui342.MyMineFragment342;
import com.ixvalio.j342an.ui342.SplLaunchActivity342;

import app.street.base.dialog.VipDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account and info pages, reached from the Mine tab: login, register, log out, delete, VIP, agreements, feedback, share, about. */
public class MineTest extends AppTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * main and mine are null until openMine runs; the helpers that read them throw if a test skips
     * it.
     */
    private MainActivity342 main;
    private View mine;

    @After
    public void closeActivities() {
        for (ActivityController<?> c : opened) c.close();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The controller is already through setup, and idle() runs before the activity is
        // returned, so work it posts while starting has run.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** Opens the main screen on the Mine tab. */
    private void openMine() {
        main = open(MainActivity342.class, null);
        // The tab click comes before the lookup by tag "f2"; requireView throws if that fragment
        // has no view yet.
        main.findViewById(R.id.linClick2).performClick();
        mine = main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
    }

    /** Taps a Mine row and opens the screen it starts. */
    private <T extends Activity> T fromMine(int row, Class<T> type) throws Exception {
        mine.findViewById(row).performClick();
        Intent next = nextStarted(main);
        // The started intent must target exactly type; it is then reused to build that screen, so
        // any extras the row adds reach it.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    private static void click(View root, int id) {
        // idle() after each click lets the work the click posts run before the test asserts.
        root.findViewById(id).performClick();
        idle();
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Gives a request, had one been sent, the time to come back. */
    private static void settle() throws InterruptedException {
        // A fixed real-time wait, used where the test asserts that nothing happened, so there is
        // no positive signal to wait on.
        Thread.sleep(500);
        idle();
    }

    private boolean loggedInAs(String user, String state) {
        // All three must hold: the name row is visible, its text is exactly "用户名: " plus the user,
        // and the VIP label equals state.
        return mine.findViewById(R.id.tvUserName).getVisibility() == View.VISIBLE
                && text(mine, R.id.tvUserName).equals("用户名: " + user) && text(mine, R.id.tvVipState).equals(state);
    }

    private boolean loggedOut() {
        // Logged out means the not-logged-in row is shown and the log-out row is not visible.
        return mine.findViewById(R.id.tvNotLogin).getVisibility() == View.VISIBLE
                && mine.findViewById(R.id.clickOutLogin).getVisibility() != View.VISIBLE;
    }

    @Test
    public void loginResultReachesLoginMineAndSplash() throws Exception {
        openMine();
        // The splash is open before the login, so a message reaching it from the login result can
        // be seen on its screen.
        SplLaunchActivity342 splash = open(SplLaunchActivity342.class, null);
        LoginActivity342 login = open(LoginActivity342.class, null);
        View ls = screen(login);
        type(ls, R.id.etPhone, "demo");
        type(ls, R.id.etPass, "wrong");
        // The agreement is ticked first, so the login goes past the agreement gate and actually
        // sends the request.
        click(ls, R.id.agreementLayout);
        click(ls, R.id.tvLo);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(withText(progress.getWindow().getDecorView(), "登录中..."));
        assertTrue(waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong password leaves the login screen open with the progress dialog closed, and the
        // Mine tab still logged out.
        assertFalse(progress.isShowing());
        assertFalse(login.isFinishing());
        assertNotNull(withText(screen(splash), "初始化失败，请退出应用重新进入！"));
        assertTrue(loggedOut());

        // Only the password changes; the name and the ticked agreement carry over from the failed
        // attempt.
        type(ls, R.id.etPass, "demo1234");
        click(ls, R.id.tvLo);
        assertTrue(waitUntil(login::isFinishing));
        assertTrue(loggedInAs("demo", "普通用户"));
    }

    @Test
    public void registerRefusesATakenNameThenLogsTheNewUserIn() throws Exception {
        openMine();
        LoginActivity342 login = fromMine(R.id.tvNotLogin, LoginActivity342.class);
        // The registration screen is started from the login screen and built from the intent it
        // recorded.
        screen(login).findViewById(R.id.linRegisGo).performClick();
        GisActivity342 gis = open(GisActivity342.class, nextStarted(login));
        View gs = screen(gis);
        type(gs, R.id.etPhone, "demo");
        type(gs, R.id.etPass, "pw123");
        type(gs, R.id.etName2, "pw123");
        click(gs, R.id.checkLayout);
        click(gs, R.id.tvGister);
        // A taken name is refused by toast, and the registration screen stays open.
        assertTrue(waitUntil(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(gis.isFinishing());

        type(gs, R.id.etPhone, "newbie");
        click(gs, R.id.tvGister);
        // A new name closes the registration screen first and then the login screen, and the Mine
        // tab shows the new user.
        assertTrue(waitUntil(gis::isFinishing));
        assertEquals(app().getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(waitUntil(login::isFinishing));
        assertTrue(loggedInAs("newbie", "普通用户"));
    }

    @Test
    public void loginAndRegisterFormsCheckInOrder() throws Exception {
        View ls = screen(open(LoginActivity342.class, null));
        click(ls, R.id.tvLo);
        assertEquals(app().getString(R.string.not_empty), ShadowToast.getTextOfLatestToast());
        type(ls, R.id.etPhone, "demo");
        // A password of spaces counts as empty.
        type(ls, R.id.etPass, "   ");
        click(ls, R.id.tvLo);
        assertEquals(app().getString(R.string.pass_not_empty), ShadowToast.getTextOfLatestToast());
        type(ls, R.id.etPass, "demo1234");
        click(ls, R.id.tvLo);
        assertNotNull(withText(dialogView(), "请先阅读并同意《用户协议》和《隐私政策》"));
        settle();
        // The cached user name is still empty after the wait, so no login took place.
        assertEquals("", CacheUtils.getUserPassword().getUserName());

        GisActivity342 gis = open(GisActivity342.class, null);
        View gs = screen(gis);
        // Each row is {name, password, confirmation, string resource name of the expected toast},
        // in the order the form checks them: name, then password, then confirmation, then whether
        // the two passwords match.
        String[][] steps = {{"", "", "", "not_empty"}, {"u1", "", "", "pass_not_empty"},
                {"u1", "pw", "", "ok_pass_not_empty"}, {"u1", "pw", "px", "two_input_inconformity"}};
        for (String[] step : steps) {
            type(gs, R.id.etPhone, step[0]);
            type(gs, R.id.etPass, step[1]);
            type(gs, R.id.etName2, step[2]);
            click(gs, R.id.tvGister);
            // The resource is looked up by name at run time, so a missing name returns 0 and
            // getString then throws.
            int res = app().getResources().getIdentifier(step[3], "string", app().getPackageName());
            assertEquals(app().getString(res), ShadowToast.getTextOfLatestToast());
        }
        type(gs, R.id.etName2, "pw");
        click(gs, R.id.tvGister);
        assertNotNull(withText(dialogView(), "请先阅读并同意《用户协议》和《隐私政策》"));
        settle();
        assertFalse(gis.isFinishing());
        // A login for u1 on the server fails, which shows the refused registration created no
        // account.
        assertFalse(HttpManager.post("api/login", HttpManager.params("user", "u1", "password", "pw"))
                .get("success").getAsBoolean());
    }

    @Test
    public void logOutAsksFirstInACircleDialog() throws Exception {
        login("demo", "demo1234");
        openMine();
        assertTrue(loggedInAs("demo", "普通用户"));
        click(mine, R.id.clickOutLogin);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(withText(ask.getWindow().getDecorView(), "是否退出登录状态"));
        // Cancelling closes the dialog and keeps the session.
        tap(ask, "暂不");
        assertFalse(ask.isShowing());
        assertTrue(loggedInAs("demo", "普通用户"));
        click(mine, R.id.clickOutLogin);
        // Confirming logs out and also clears the cached user name.
        tap(ShadowDialog.getLatestDialog(), "退出");
        assertTrue(loggedOut());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void deletingTheAccountAsksTheNameThenLogsOut() throws Exception {
        login("demo", "demo1234");
        openMine();
        click(mine, R.id.clickLogOut);
        Dialog first = ShadowDialog.getLatestDialog();
        click(first.getWindow().getDecorView(), R.id.clickOk);
        // With the name field empty, OK only toasts, and the same dialog stays the latest, with no
        // confirmation opened.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertSame(first, ShadowDialog.getLatestDialog());

        click(mine, R.id.clickLogOut);
        type(dialogView(), R.id.et_user, "demo");
        click(dialogView(), R.id.clickOk);
        assertNotNull(withText(dialogView(), "确定要注销当前账号吗？注销后数据将无法恢复。"));
        // The second dialog is the warning confirmation; its OK deletes the account.
        click(dialogView(), R.id.clickOk);
        assertTrue(waitUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(loggedOut());
        // The deleted credentials can no longer log in on the server.
        assertFalse(HttpManager.post("api/login", HttpManager.params("user", "demo", "password", "demo1234"))
                .get("success").getAsBoolean());
    }

    /** A Mine page whose view is built again (back from the back stack) keeps its one bus registration. */
    @Test
    public void mineViewBuiltAgainKeepsItsBusRegistration() {
        openMine();
        MyMineFragment342 again = MyMineFragment342.newInstance();
        FragmentManager fm = main.getSupportFragmentManager();
        // A second instance is added directly so it can be detached and attached without leaving
        // the Mine tab.
        fm.beginTransaction().add(android.R.id.content, again).commitNow();
        // Detaching and then attaching destroys and rebuilds the fragment's view while it stays
        // added; the test passes only if the rebuild does not throw and the fragment is still
        // registered afterwards.
        fm.beginTransaction().detach(again).commitNow();
        fm.beginTransaction().attach(again).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(again));
    }

    @Test
    public void mineShowsVipOnceTheServerGrantsIt() throws Exception {
        openMine();
        assertTrue(loggedOut());
        // The VIP flag is set on the server before the login, so the login reply already carries
        // it.
        backend.BackendServer.setVip("demo", true);
        LoginInterface.Login("demo", "demo1234");
        assertTrue(waitUntil(() -> loggedInAs("demo", "VIP用户")));
        // A VIP user no longer sees the unlock row.
        assertEquals(View.GONE, mine.findViewById(R.id.linLoginNotVip).getVisibility());
    }

    /** Collects the pay results posted on the bus. */
    public static class PayWatch {
        /**
         * One list for both event types, in arrival order.
         */
        final List<Boolean> results = new ArrayList<>();

        @Subscribe
        public void on(PayResultEvent e) {
            results.add(e.isSuccess());
        }

        @Subscribe
        public void on(PayEvent e) {
            results.add(e.isSucceed());
        }
    }

    @Test
    public void unlockOffersTheProductsButAnswersUnpaid() throws Exception {
        login("demo", "demo1234");
        openMine();
        // While logged in, the unlock row opens the VipDialog itself, with no login prompt.
        click(mine, R.id.linLoginNotVip);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof VipDialog);
        View pv = pay.getWindow().getDecorView();
        // Prices are shown as whole numbers; each product's feature line follows.
        assertNotNull(withText(pv, "18"));
        assertNotNull(withText(pv, "1个月"));
        assertNotNull(withText(pv, "30"));
        assertNotNull(withText(pv, "VR全景不限次1年"));
        assertNotNull(withText(pv, "98"));
        assertNotNull(withText(pv, "终身"));

        PayWatch watch = new PayWatch();
        // The watcher is registered only around the pay click and unregistered in finally, so only
        // results from this click are counted.
        EventBus.getDefault().register(watch);
        try {
            click(pv, R.id.btn_vip_pay);
        } finally {
            EventBus.getDefault().unregister(watch);
        }
        // Exactly two false results arrive, and the user stays an ordinary user without the MAP_VR
        // feature.
        assertEquals(List.of(false, false), watch.results);
        assertFalse(pay.isShowing());
        assertEquals("暂不支持支付，开通失败", ShadowToast.getTextOfLatestToast());
        assertTrue(loggedInAs("demo", "普通用户"));
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    @Test
    public void vipGateAsksALoggedOutUserToLogInBeforePaying() throws Exception {
        openMine();
        // Logged out, the VIP gate leads to the login prompt before any payment dialog.
        main.showVipDialog(0);
        idle();
        assertNotNull(withText(dialogView(), "当前无法操作，请先解锁VIP会员！"));
        tap(ShadowDialog.getLatestDialog(), "立即解锁");
        assertNotNull(withText(dialogView(), "该功能需要登录后才能使用，请先登录"));
        tap(ShadowDialog.getLatestDialog(), "去登录");
        assertEquals(LoginActivity342.class.getName(), nextStarted(main).getComponent().getClassName());

        // The Mine unlock row leads to the same login prompt while logged out.
        click(mine, R.id.linLoginNotVip);
        tap(ShadowDialog.getLatestDialog(), "去登录");
        assertEquals(LoginActivity342.class.getName(), nextStarted(main).getComponent().getClassName());

        login("demo", "demo1234");
        // Once logged in, the same gate leads straight to the VipDialog.
        main.showVipDialog(0);
        idle();
        tap(ShadowDialog.getLatestDialog(), "立即解锁");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void agreementPagesLoadTheLocalAgreementOrThePrivacyUrl() throws Exception {
        openMine();
        Activity agreement = fromMine(R.id.clickHttp, com.ixvalio.j342an.ui342.activity.HttpPrivacy2Activity342.class);
        assertEquals("用户协议", text(screen(agreement), R.id.tvTitle));
        WebView web = agreement.findViewById(R.id.webView);
        // The user agreement comes from a bundled asset; read() > 0 requires that asset to exist,
        // be non-empty and have a non-zero first byte.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(app().getAssets().open("user_agreement.html").read() > 0);

        Activity privacy = fromMine(R.id.clickPrivacy, com.ixvalio.j342an.ui342.activity.HttpPrivacy2Activity342.class);
        assertEquals("隐私政策", text(screen(privacy), R.id.tvTitle));
        // The privacy page loads a remote URL built with the app name and support contact as query
        // values.
        assertEquals("http://privacy.maker.example/earthdq.html?n=地图工具箱&gs=地图工具箱工作室&qq=10000",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsCappedAt200AndThanksAfterHalfASecond() throws Exception {
        openMine();
        FeedBackActivity342 feedback = fromMine(R.id.cardFeekClick, FeedBackActivity342.class);
        View fs = screen(feedback);
        type(fs, R.id.etContent, "   ");
        click(fs, R.id.sdf);
        // Blank content is refused by toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(fs, R.id.etContent, "好".repeat(250));
        // 250 characters typed are cut to 200 by the field, and the counter shows the cap.
        assertEquals(200, text(fs, R.id.etContent).length());
        assertEquals("200/200", text(fs, R.id.tvCount));
        click(fs, R.id.sdf);
        // After the submit the screen is still open at 450 ms and finishing at 500 ms, so it
        // closes half a second after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertFalse(feedback.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(feedback.isFinishing());
        assertEquals("您已经成功反馈,感谢您的使用", ShadowToast.getTextOfLatestToast());
    }

    /** The text of the QR bitmap handed to the ImageView (the shown pixels are not drawn under legacy graphics). */
    private static String qrText(View image) throws Exception {
        // The Glide request set on the ImageView is read back through a fresh
        // DrawableImageViewTarget, and its private model field holds the Bitmap that was handed to
        // Glide.
        Object request = new DrawableImageViewTarget((android.widget.ImageView) image).getRequest();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        Bitmap qr = (Bitmap) model.get(request);
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the bitmap's pixels; it throws if no QR code is found, which fails the
        // test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
    }

    private static Intent sharedIntent(Activity share) throws Exception {
        // The share click starts a chooser, and the ACTION_SEND intent wrapped in it is what gets
        // returned.
        click(screen(share), R.id.fsdf);
        Intent chooser = nextStarted(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void shareShowsTheQrCodeOfTheDownloadLinkAndSharesIt() throws Exception {
        openMine();
        // Before the config is loaded: the app name, and no link.
        Activity share = fromMine(R.id.clickShared, com.ixvalio.j342an.ui342.ShareAppActivity342.class);
        // Before the config is loaded, the QR code holds the app name and the shared text holds no
        // "http".
        assertEquals("地图工具箱", qrText(share.findViewById(R.id.ivQrCode)));
        assertFalse(sharedIntent(share).getStringExtra(Intent.EXTRA_TEXT).contains("http"));

        LoginInterface.loadConfigs();
        String link = "http://127.0.0.1:18342/download.html";
        // Once the download URL config value is cached, a share screen opened again encodes it in
        // both the QR code and the shared text.
        assertTrue(waitUntil(() -> link.equals(CacheUtils.getConfig("app_download_url", ""))));
        share = fromMine(R.id.clickShared, com.ixvalio.j342an.ui342.ShareAppActivity342.class);
        assertEquals(link, qrText(share.findViewById(R.id.ivQrCode)));
        assertTrue(sharedIntent(share).getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    @Test
    public void aboutShowsTheAppNameVersionAndSupportQq() throws Exception {
        openMine();
        // The about screen shows fixed labels: title, app name, version and support QQ.
        View about = screen(fromMine(R.id.aboutCardView, com.ixvalio.j342an.ui342.About3Activity342.class));
        assertEquals("关于我们", text(about, R.id.tvTitle));
        assertEquals("地图工具箱", text(about, R.id.tvAppName));
        assertEquals("V3", text(about, R.id.tvVersion));
        assertEquals("客服QQ：10000", text(about, R.id.tvServiceQq));
    }
}
