/*
 * Drives the account flows end to end through the real screens and dialogs, against the stub
 * backend that setUp resets before each test. Helpers open the main screen on its mine tab
 * (keeping it in main, which fragment() searches), fill and submit the login and register dialogs,
 * find text in the dialog on top and wait for toasts. Local input checks show their toast as soon
 * as a tap has idled the main looper. Anything the server answers must be awaited, since replies
 * come on network threads. The WeChat pay test also subscribes this instance to the event bus to
 * record each PayEvent.
 */
package com.landeria.ditu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.Ui;
import com.landeria.ditu.UI363.activity363.About2Activity363;
import com.landeria.ditu.UI363.activity363.FeedBackActivity363;
import com.landeria.ditu.UI363.activity363.MainActivity363;
import com.landeria.ditu.UI363.activity363.ShareAppActivity363;
import com.landeria.ditu.UI363.activity363.VRListActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;
import com.landeria.ditu.UI363.fragment.HomeFragment363;
import com.landeria.ditu.UI363.fragment.MapFragment363;
import com.landeria.ditu.UI363.fragment.MineFragment363;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.InterfaceManager.LoginInterface;
import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.event.PayEvent;
import com.landeria.ditu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;
import app.ui.dialog.RegisterDialog;

/** Login and register, logout and account deletion, VIP purchase gates, the mine tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set by mine() and by the gate test; fragment() reads it, so a test must start the main
     * screen before asking for a fragment.
     */
    private MainActivity363 main;

    @Before
    public void setUp() {
        // Must run first in each test: it waits out the last test's network calls, swaps in a
        // fresh event bus and puts the server's data back as shipped, so a user registered or
        // deleted earlier does not leak into this test.
        StubBackend.reset();
    }

    /** The main screen on its mine tab. */
    private MineFragment363 mine() {
        main = Ui.start(MainActivity363.class, new Intent());
        // The tab is chosen by the text its label shows; Ui.tap idles the main looper, so the tab
        // switch has run before the fragment is looked up.
        Ui.tap(Ui.text(main.findViewById(R.id.tab_layout), "我的"));
        return fragment(MineFragment363.class);
    }

    /** As a later start after a login: the cached user is demo. */
    private MineFragment363 loggedInMine() {
        // Logging in before the main screen starts means the mine tab reads a cached user on its
        // first draw, as after a restart.
        StubBackend.login(false);
        return mine();
    }

    private static String name(MineFragment363 mine) {
        return mine.binding.tvUserName.getText().toString();
    }

    /** The shown text (a button, a message) in the dialog on top. */
    private static View shown(String text) {
        // Precondition: a dialog is showing, since Ui.dialog() gives null otherwise; returns null
        // when the dialog has no shown view with exactly that text.
        return Ui.text(Ui.dialog().getWindow().getDecorView(), text);
    }

    private static void awaitToast(String text) {
        // Polls the latest toast instead of reading it once, because a toast from a server reply
        // appears only after the network thread answers; fails after the 10 s limit.
        StubBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void submit(LoginDialog login, String account, String password) {
        login.accountInput.setText(account);
        login.passwordInput.setText(password);
        // Both fields are set before the tap so the dialog checks the new values; the tap idles
        // the looper, so a local refusal's toast is already shown when this returns.
        Ui.tap(login.findViewById(R.id.submit_text));
    }

    private static void submit(RegisterDialog register, String account, String password, String again) {
        register.accountInput.setText(account);
        register.passwordInput.setText(password);
        register.confirmPasswordInput.setText(again);
        Ui.tap(register.findViewById(R.id.submit_text));
    }

    /**
     * Depth-first search for the first EditText under view, or null; the deletion dialog's
     * password field is found by type rather than by id.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test sits in the loop condition, so a plain view ends the loop at once
        // instead of being cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list item that shows the text (the tap lands on the item, not the label). */
    private static void tapItem(Activity activity, String text) {
        View view = Ui.text(activity.getWindow().getDecorView(), text);
        // Climbs from the label to the first ancestor with a click listener; the text must be
        // shown, or view is null here.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Ui.tap(view);
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // The first fragment of the type among main's; throws NoSuchElementException when main
        // holds none.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static VRListActivity363 vrList() {
        // Type 3 is the value the home title passes to this screen (see HomeTest); the wait ends
        // once the stub server's 张家界 item is drawn, so later taps find its row.
        VRListActivity363 list = Ui.start(VRListActivity363.class, new Intent().putExtra("type", 3));
        StubBackend.await(() -> Ui.text(list.getWindow().getDecorView(), "张家界") != null);
        return list;
    }

    // login and register

    @Test
    public void loginFromTheMineHead() {
        // Logged out, the head shows the login prompt in place of a name and the unlock row is
        // gone.
        MineFragment363 mine = mine();
        assertEquals("去登录/注册", name(mine));
        assertEquals(View.GONE, mine.binding.rlUnlockVr.getVisibility());
        Ui.tap(mine.binding.rlMineHead);
        LoginDialog login = (LoginDialog) Ui.dialog();
        submit(login, "demo", "123456");
        // Waiting for the dialog to close means the server's login reply has been handled; the
        // toast and the redrawn head are read after it.
        StubBackend.await(() -> !login.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("demo", name(mine));
        assertEquals(View.VISIBLE, mine.binding.llAccount.getVisibility());
        assertEquals("an unpaid user is offered the unlock", View.VISIBLE, mine.binding.rlUnlockVr.getVisibility());

        // Once logged in, tapping the head's nickname opens no dialog.
        Ui.tap(mine.binding.tvNickName);
        assertNull("a logged-in user's head opens nothing", Ui.dialog());
    }

    @Test
    public void loginNeedsBothFieldsAndTheRightPassword() {
        MineFragment363 mine = mine();
        Ui.tap(mine.binding.tvNickName);
        LoginDialog login = (LoginDialog) Ui.dialog();
        // An account of spaces is refused like an empty one, as is a password of one space; these
        // checks never reach the server, so the toast is read at once.
        submit(login, "  ", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        submit(login, "demo", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password goes to the server, so its toast is awaited; the dialog stays open and
        // the head still shows logged out.
        submit(login, "demo", "654321");
        awaitToast("密码错误");
        assertTrue(login.isShowing());
        assertEquals("去登录/注册", name(mine));

        Ui.tap(login.findViewById(R.id.iv_back));
        assertFalse(login.isShowing());

        // Showing the same dialog object again after back checks that it still receives a login
        // reply.
        login.show();
        submit(login, "demo", "123456");
        StubBackend.await(() -> !login.isShowing());
        assertEquals("the dialog shown again still hears its reply", "demo", name(mine));
    }

    @Test
    public void registerOpensTheAgreementsThenRegistersAndLogsIn() {
        MineFragment363 mine = mine();
        Ui.tap(mine.binding.rlMineHead);
        LoginDialog login = (LoginDialog) Ui.dialog();
        Ui.tap(login.findViewById(R.id.tv_register));
        RegisterDialog register = (RegisterDialog) Ui.dialog();
        // Each agreement link starts a screen whose type extra picks the text, 1 for the user
        // agreement and 2 for the privacy policy; getNextStartedActivity also takes that intent
        // off the queue.
        Ui.tap(register.findViewById(R.id.tv_user_agreement));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        Ui.tap(register.findViewById(R.id.tv_privacy_policy));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));

        // Tapping the agreement text ticks the agreement, so the submit below is not refused for
        // it.
        Ui.tap(register.findViewById(R.id.tv_agreement_text));
        submit(register, "newbie", "abc123", "abc123");
        // A successful registration closes the register dialog and the login dialog under it, and
        // logs the new user in.
        StubBackend.await(() -> !login.isShowing());
        assertFalse(register.isShowing());
        assertEquals("newbie", name(mine));
    }

    @Test
    public void registerChecksEachFieldInTurnAndRefusesATakenName() {
        Ui.tap(mine().binding.rlMineHead);
        Ui.tap(Ui.dialog().findViewById(R.id.tv_register));
        RegisterDialog register = (RegisterDialog) Ui.dialog();
        // Each submit fills one more field, so the toasts show the order of checks: account,
        // password, repeat, match, agreement.
        submit(register, "", "", "");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        submit(register, "demo", "", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submit(register, "demo", "123456", "");
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        submit(register, "demo", "123456", "1234567");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submit(register, "demo", "123456", "123456");
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        // Only this submit passes every local check and reaches the server, where demo already
        // exists; the dialog stays and no user is cached.
        Ui.tap(register.findViewById(R.id.checkbox));
        submit(register, "demo", "123456", "123456");
        awaitToast("用户名已存在");
        assertTrue(register.isShowing());
        assertTrue(CacheUtils.getUserPassword().getUserName().isEmpty());

        // After back and show, the same dialog registers a fresh name and closes.
        Ui.tap(register.findViewById(R.id.iv_back));
        register.show();
        submit(register, "again", "123456", "123456");
        StubBackend.await(() -> !register.isShowing());
    }

    // logout and account deletion

    @Test
    public void logoutAsksThenShowsTheLoginPrompt() {
        MineFragment363 mine = loggedInMine();
        assertEquals("demo", name(mine));
        // Declining with 暂不 leaves the user logged in.
        Ui.tap(mine.binding.tvLogout);
        Ui.tap(shown("暂不"));
        assertEquals("demo", name(mine));

        Ui.tap(mine.binding.tvLogout);
        assertNotNull(shown("是否退出登录状态"));
        // Confirming clears both the head and the cached user; the account row becomes INVISIBLE,
        // not GONE.
        Ui.tap(shown("退出"));
        assertEquals("去登录/注册", name(mine));
        assertEquals(View.INVISIBLE, mine.binding.llAccount.getVisibility());
        assertTrue(CacheUtils.getUserPassword().getUserName().isEmpty());
    }

    @Test
    public void deletionWithThePasswordRemovesTheAccount() {
        MineFragment363 mine = loggedInMine();
        Ui.tap(mine.binding.tvUserCancellation);
        // The password goes into the deletion dialog's field; 注销 then opens a yes/no dialog whose
        // 是 sends the request.
        input(Ui.dialog().getWindow().getDecorView()).setText("123456");
        Ui.tap(shown("注销"));
        Ui.tap(shown("是"));
        awaitToast("注销成功");
        assertEquals("去登录/注册", name(mine));

        // Logging in again as demo gets the not-found toast, which shows the server removed the
        // account.
        Ui.tap(mine.binding.rlMineHead);
        submit((LoginDialog) Ui.dialog(), "demo", "123456");
        awaitToast("用户不存在");
    }

    @Test
    public void deletionRefusesAnEmptyOrWrongPasswordAndCanBeDeclined() {
        MineFragment363 mine = loggedInMine();
        Ui.tap(mine.binding.tvUserCancellation);
        EditText password = input(Ui.dialog().getWindow().getDecorView());
        // An empty password sets an error on the field itself and sends nothing.
        Ui.tap(shown("注销"));
        assertEquals("请输入内容", password.getError().toString());

        password.setText("123456");
        Ui.tap(shown("注销"));
        // Declining at the yes/no step leaves no dialog showing.
        Ui.tap(shown("否"));
        assertNull(Ui.dialog());

        Ui.tap(mine.binding.tvUserCancellation);
        // A wrong password is refused by the server; the head and the cached user both stay demo.
        input(Ui.dialog().getWindow().getDecorView()).setText("000000");
        Ui.tap(shown("注销"));
        Ui.tap(shown("是"));
        awaitToast("密码错误");
        assertEquals("demo", name(mine));
        assertEquals("demo", CacheUtils.getUserPassword().getUserName());
    }

    // VIP purchase gates

    @Test
    public void unlockRowShowsThePlansAndPayingLeavesTheUserUnpaid() {
        MineFragment363 mine = loggedInMine();
        assertEquals(View.VISIBLE, mine.binding.rlUnlockVr.getVisibility());
        assertEquals(View.GONE, mine.binding.ivVrUnlocked.getVisibility());
        Ui.tap(mine.binding.rlUnlockVr);
        PayVipDialog pay = (PayVipDialog) Ui.dialog();
        // Plans come from the server, so the test waits for all three; the one with id 1 is
        // selected at the start.
        StubBackend.await(() -> pay.adapter.getItemCount() == 3);
        assertEquals(1, pay.adapter.getSelectedProduct().getId());
        ViewGroup cards = pay.findViewById(R.id.rv_vip_products);
        assertTrue(Ui.texts(cards).contains("终身"));
        // Tapping the second card moves the single selection: id 2 is selected, the first product
        // unchecked, and only the second card's layout marked selected.
        Ui.tap(cards.getChildAt(1));
        assertEquals(2, pay.adapter.getSelectedProduct().getId());
        assertFalse(pay.adapter.productList.get(0).isChecked());
        assertTrue(cards.getChildAt(1).findViewById(R.id.layout_product).isSelected());
        assertFalse(cards.getChildAt(0).findViewById(R.id.layout_product).isSelected());

        // With WeChat not installed in the test device, paying only toasts; the feature stays
        // locked and the VR list still gates its VIP item.
        Ui.tap(pay.findViewById(R.id.btn_vip_pay));
        awaitToast("无法打开微信支付，请确认已安装微信");
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        VRListActivity363 list = vrList();
        tapItem(list, "张家界");
        assertNotNull("the VIP gate stays closed", shown("VIP会员专享"));
    }

    /** Taps the shown VIP prompt's 解锁; a logged-out user is asked to log in first and does. */
    private static void unlockShowsThePlans() {
        // Precondition: a VIP prompt is showing. Logged out, 解锁 first asks to log in; the login
        // done in that dialog then leads on to the plans.
        Ui.tap(shown("解锁"));
        if (CacheUtils.getUserPassword().getUserName().isEmpty()) {
            assertNotNull(shown("你还未登录，是否立即登录？"));
            Ui.tap(shown("登录"));
            LoginDialog login = (LoginDialog) Ui.dialog();
            submit(login, "demo", "123456");
            StubBackend.await(() -> !login.isShowing());
        }
        PayVipDialog pay = (PayVipDialog) Ui.dialog();
        // Waiting for the three plans shows the purchase dialog has loaded; back closes it so the
        // next prompt can show its own dialog.
        StubBackend.await(() -> pay.adapter.getItemCount() == 3);
        pay.onBackPressed();
    }

    @Test
    public void everyVipPromptsUnlockLeadsThroughLoginToThePlans() {
        // The VR list is started before the main screen, and both stay alive for all three prompts
        // below.
        VRListActivity363 list = vrList();
        main = Ui.start(MainActivity363.class, new Intent());
        MapFragment363 map = fragment(MapFragment363.class);
        HomeFragment363 home = fragment(HomeFragment363.class);
        // The home gallery's list must be loaded before the third prompt reads it.
        StubBackend.await(() -> home.yunStreets != null);
        Runnable[] prompts = {
            () -> tapItem(list, "张家界"),
            () -> {
                // Zooms in one tap at a time, at most 30, until a dialog appears.
                for (int i = 0; i < 30 && Ui.dialog() == null; i++) {
                    Ui.tap(map.binding.zoomInLayout);
                }
                assertNotNull(shown("继续放大地图，请解锁VIP会员"));
            },
            () -> {
                // Advances the home subtitle until the current gallery item is VIP; the 200 ms of
                // clock let the gallery move on between taps.
                while (!home.yunStreets.get(home.yunIndex).isVip()) {
                    Ui.tap(home.binding.subtitleText);
                    Ui.wait(Duration.ofMillis(200));
                }
                Ui.tap(home.binding.bannerGallery);
            }};
        // Each prompt runs twice: logged out, going through login to the plans, then logged in,
        // going straight to them; exitLogin sets the next prompt back to logged out.
        for (Runnable prompt : prompts) {
            prompt.run();
            assertNotNull(shown("VIP会员专享"));
            unlockShowsThePlans();
            prompt.run();
            unlockShowsThePlans();
            CacheUtils.exitLogin();
        }
    }

    @Test
    public void aPaidUserPassesTheGatesAndTheMineTabShowsTheMark() {
        // Paid before logging in, so the app learns it at this login.
        StubBackend.unlock("demo", "MAP_VR");
        MineFragment363 mine = mine();
        Ui.tap(mine.binding.rlMineHead);
        LoginDialog login = (LoginDialog) Ui.dialog();
        submit(login, "demo", "123456");
        StubBackend.await(() -> !login.isShowing());
        assertEquals(View.VISIBLE, mine.binding.ivVrUnlocked.getVisibility());
        assertEquals(View.GONE, mine.binding.rlUnlockVr.getVisibility());

        VRListActivity363 list = vrList();
        tapItem(list, "张家界");
        // With the feature paid, the VIP item opens the web screen instead of the gate.
        assertEquals(WebActivity363.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat's answer to a pay request, sent to the app through the OpenSDK's channel as WeChat sends it. */
    private static WXPayEntryActivity weChatAnswers(int errCode, String orderNo) {
        // errCode picks the outcome and extData carries the order number, both written into the
        // bundle by toBundle.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = orderNo;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key goes into the bundle next to the response, as in a message coming from
        // WeChat.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // send must report success; the intent it started is then taken from the application's
        // queue and used to start the entry activity.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return Ui.start(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private final List<PayEvent> payEvents = new ArrayList<>();

    @Subscribe
    public void onPay(PayEvent event) {
        payEvents.add(event);
    }

    @Test
    public void weChatsPayAnswerBecomesAPayEventAndASuccessRedrawsTheMineTab() {
        MineFragment363 mine = loggedInMine();
        // Registered after loggedInMine, on the fresh bus reset() set up for this test.
        EventBus.getDefault().register(this);
        // Paid on the server; the app learns it at a login, and the mine tab shows it at its next redraw.
        StubBackend.unlock("demo", "MAP_VR");
        // A direct login call, not through a dialog, lets the app learn of the paid feature; the
        // mine tab has not redrawn, so its unlock row stays visible.
        LoginInterface.Login("demo", "123456");
        StubBackend.await(() -> CacheUtils.canUse(FeatureEnum.MAP_VR));

        // Cancel (-2) and failure (-1) each close the entry activity and leave the tab unchanged;
        // only the success (0) answer redraws it.
        assertTrue(weChatAnswers(-2, null).isFinishing());
        assertTrue(weChatAnswers(-1, null).isFinishing());
        assertEquals(View.VISIBLE, mine.binding.rlUnlockVr.getVisibility());
        assertTrue(weChatAnswers(0, "NO1").isFinishing());
        assertEquals(View.VISIBLE, mine.binding.ivVrUnlocked.getVisibility());
        assertEquals(View.GONE, mine.binding.rlUnlockVr.getVisibility());
        // Gson shows each event's fields in arrival order: the two failures carry a msg, the
        // success carries the order number from extData.
        assertEquals("[{\"succeed\":false,\"msg\":\"已取消\"},{\"succeed\":false,\"msg\":\"支付失败\"},{\"succeed\":true,\"orderNo\":\"NO1\"}]",
                new Gson().toJson(payEvents));
        // Unregistering stops this instance from hearing events after the test.
        EventBus.getDefault().unregister(this);
    }

    // the mine tab's rows

    @Test
    public void mineRowsOpenTheirScreens() {
        MineFragment363 mine = mine();
        // Rows and screens are paired by index: each tap must start the screen at the same
        // position.
        View[] rows = {mine.binding.rlShare, mine.binding.rlFeedback, mine.binding.rlAbout};
        Class<?>[] screens = {ShareAppActivity363.class, FeedBackActivity363.class, About2Activity363.class};
        for (int i = 0; i < rows.length; i++) {
            Ui.tap(rows[i]);
            assertEquals(screens[i], Ui.next(main).getClass());
        }
        // The agreement and privacy rows open screens checked by the title they show rather than
        // by class.
        Ui.tap(mine.binding.rlUserAgreement);
        Activity agreement = Ui.next(main);
        assertNotNull(Ui.text(agreement.getWindow().getDecorView(), "用户协议"));
        Ui.tap(mine.binding.rlPrivacy);
        Activity privacy = Ui.next(main);
        assertNotNull(Ui.text(privacy.getWindow().getDecorView(), "隐私政策"));
    }
}
