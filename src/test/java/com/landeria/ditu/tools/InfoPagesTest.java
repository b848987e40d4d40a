/*
 * Robolectric tests for the about, calibration-instructions, feedback, share and agreement
 * screens, each started through Ui.start and checked by the text of views looked up by id.
 * StubBackend is reset before each test. The share tests load the configs through InterfaceManager
 * and wait on CacheUtils before starting the screen, then decode its QR image with ZXing in qr.
 * The agreement helper starts the privacy page for an int type extra and returns the shadow of its
 * WebView, so a test can read the loaded URL and the JavaScript bridge. Native graphics mode gives
 * the icon and QR bitmaps real pixels to read.
 */
package com.landeria.ditu.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.UI363.activity363.About2Activity363;
import com.landeria.ditu.UI363.activity363.AimDescriptionsActivity363;
import com.landeria.ditu.UI363.activity363.FeedBackActivity363;
import com.landeria.ditu.UI363.activity363.HttpPrivacy2Activity363;
import com.landeria.ditu.UI363.activity363.ShareAppActivity363;
import com.landeria.ditu.Ui;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.InterfaceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** About, calibration page, feedback, share, agreement pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoPagesTest {
    /**
     * The share test expects this value both inside the QR code and at the end of the shared text
     * once the configs have loaded.
     */
    private static final String URL = "http://api.streetview.example/download/ditu.apk";

    @Before
    public void setUp() {
        // Runs before each test. The fallback share test below expects no download URL, so configs
        // loaded by another test must not carry over.
        StubBackend.reset();
    }

    private static String text(Activity activity, int id) {
        // The cast and getText throw if the id is missing from the layout or is not a TextView, so
        // a wrong id fails loudly rather than comparing against nothing.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNameVersionQqAndIcon() {
        Activity about = Ui.start(About2Activity363.class, new Intent());
        assertEquals("关于我们", text(about, R.id.top_title));
        assertEquals("V1.0.0", text(about, R.id.version_text));
        assertEquals("地图", text(about, R.id.app_name_text));
        assertEquals("客服QQ：10000", text(about, R.id.qq_text));
        ImageView view = about.findViewById(R.id.icon_image);
        // The icon arrives after the screen starts, and the next line casts the drawable, so the
        // condition has to hold before the pixels are read.
        StubBackend.await(() -> view.getDrawable() != null);
        Bitmap icon = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The corner pixel at (0,0) is fully transparent while the centre is fully opaque (255),
        // which is how the rounding shows up in the bitmap.
        assertEquals("rounded corner", 0, Color.alpha(icon.getPixel(0, 0)));
        assertEquals(255, Color.alpha(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)));
    }

    @Test
    public void calibrationPageShowsItsInstructions() {
        Activity aim = Ui.start(AimDescriptionsActivity363.class, new Intent());
        assertEquals("校准说明", text(aim, R.id.top_title));
        assertTrue(Ui.texts(aim.getWindow().getDecorView()).contains("8”字形晃动"));
    }

    @Test
    public void feedbackCountsStopsAt200AndSubmits() {
        FeedBackActivity363 feedback = Ui.start(FeedBackActivity363.class, new Intent());
        EditText input = feedback.findViewById(R.id.feedback_input);
        assertEquals("意见反馈", text(feedback, R.id.top_title));

        // Submitting with an empty field puts the 请输入内容 text into the window.
        Ui.tap(feedback.findViewById(R.id.submit_text));
        assertNotNull(Ui.text(feedback.getWindow().getDecorView(), "请输入内容"));
        // Three spaces count as blank: the submit tap must not open the progress dialog.
        input.setText("   ");
        Ui.tap(feedback.findViewById(R.id.submit_text));
        assertNull("blank text is not sent", Ui.dialog());

        // Builds 250 copies of 好 by replacing the NUL chars of a new array. Only 200 are kept, so
        // the counter reads 200/200 rather than 250/200.
        input.setText(new String(new char[250]).replace('\0', '好'));
        assertEquals(200, input.length());
        assertEquals("200/200", text(feedback, R.id.count_text));
        // The counter follows each change: these 7 characters read 7/200.
        input.setText("路线规划很好用");
        assertEquals("7/200", text(feedback, R.id.count_text));

        Ui.tap(feedback.findViewById(R.id.submit_text));
        // A valid submit shows a ProgressDialog and leaves the screen open. After 2 seconds of
        // simulated time the dialog is gone, the 提交成功 toast has shown and the activity is
        // finishing.
        ProgressDialog progress = (ProgressDialog) Ui.dialog();
        assertFalse(feedback.isFinishing());
        Ui.wait(Duration.ofSeconds(2));
        assertFalse(progress.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void shareShowsTheDownloadQrAndSharesTheUrl() throws Exception {
        // The configs must be loaded before the screen starts: started without them, it falls back
        // to the app name, as the next test shows.
        InterfaceManager.LoginInterface.loadConfigs();
        StubBackend.await(() -> !CacheUtils.getConfig("app_download_url", "").isEmpty());
        ShareAppActivity363 share = Ui.start(ShareAppActivity363.class, new Intent());
        assertEquals("分享应用", text(share, R.id.top_title));
        assertEquals(URL, qr(share));

        Ui.tap(share.findViewById(R.id.b_share));
        // Tapping share starts a chooser, and the actual send intent rides in its EXTRA_INTENT.
        // With a URL the text is the prefix, the app name, a space and the URL.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("推荐一款好用的地图应用：地图 " + URL, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutTheConfigShareFallsBackToTheAppName() throws Exception {
        ShareAppActivity363 share = Ui.start(ShareAppActivity363.class, new Intent());
        assertEquals("地图", qr(share));
        Ui.tap(share.findViewById(R.id.b_share));
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With no URL the text ends at the app name, with no trailing space.
        assertEquals("推荐一款好用的地图应用：地图", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** What the QR code on the share screen reads, once Glide has put it there. */
    private static String qr(Activity share) throws Exception {
        ImageView image = share.findViewById(R.id.iv_share_image);
        // Glide sets the image after the screen starts, so the bitmap is read only once a
        // BitmapDrawable is in place.
        StubBackend.await(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Copies the ARGB pixels row by row (stride = width), the layout RGBLuminanceSource
        // expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white for QRCodeReader. decode throws if
        // no code is found, hence the throws clause.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static ShadowWebView agreement(int type, String title) {
        // The screen chooses its content by the int extra type and its title by the same value,
        // which is checked here before the WebView is returned.
        Activity page = Ui.start(HttpPrivacy2Activity363.class, new Intent().putExtra("type", type));
        assertEquals(title, text(page, R.id.top_title));
        return shadowOf((WebView) page.findViewById(R.id.wv_content));
    }

    @Test
    public void agreementPagesByTypeWithTheBridgeValues() {
        // For the user agreement a bundled asset is loaded, and its page reads the app name,
        // company and QQ through a JavaScript interface registered as DuanZiObject.
        ShadowWebView web = agreement(HttpPrivacy2Activity363.USER_AGREEMENT, "用户协议");
        assertEquals("file:///android_asset/user_agreement.html", web.getLastLoadedUrl());
        HttpPrivacy2Activity363.AppInfoBridge bridge =
                (HttpPrivacy2Activity363.AppInfoBridge) web.getJavascriptInterface("DuanZiObject");
        assertEquals("地图", bridge.getAppName());
        assertEquals("placeholder company", bridge.getCompany());
        assertEquals("10000", bridge.getKefuQQ());

        // The privacy policy is a remote page that gets the same three values as query parameters
        // n, gs and qq, here passed without URL encoding.
        assertEquals("http://privacy.example/policy.html?n=地图&gs=placeholder company&qq=10000",
                agreement(HttpPrivacy2Activity363.PRIVACY_POLICY, "隐私政策").getLastLoadedUrl());
        // Type 3 has no named constant here; it loads the combined agreement-and-privacy asset.
        assertEquals("file:///android_asset/user_agreement_and_privacy.html",
                agreement(3, "用户协议和隐私政策").getLastLoadedUrl());
    }
}
