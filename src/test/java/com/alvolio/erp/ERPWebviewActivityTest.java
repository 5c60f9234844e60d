/*
 * Robolectric tests of ERPWebviewActivity against a MockWebServer. setUp points the update and
 * upload URLs at the mock server, and each test queues its replies in the order the activity asks
 * for them. start() builds the activity and waits for its update request, so the first page has
 * been chosen by then. page() reads the URL the WebView loaded last. The expected pages come from
 * the bundled config.xml.
 */
package com.alvolio.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alvolio.erp.common.Config;
import com.alvolio.erp.common.constants.G;
import com.alvolio.erp.common.net.URLs;
import com.alvolio.erp.common.task.InitConfigAsync;
import com.alvolio.erp.interfaces.InitListen;
import com.alvolio.erp.utils.CheckUpdateUtil;
import com.alvolio.erp.utils.SharedPreferencesUtils;
import com.alvolio.erp.utils.UpdateInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class ERPWebviewActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Each URL is assigned on its own, because it was built from HOST when the class loaded.
        URLs.CHECK_UPDATE = server.url("/checkUpdate").toString();
        URLs.UPLOAD = server.url("/upload").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String page(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /**
     * Starts the activity and waits until it has loaded its page and checked the page version.
     */
    private ActivityController<ERPWebviewActivity> start(Intent intent) throws Exception {
        // The reply to the update check; "{}" carries no version number.
        server.enqueue(new MockResponse().setBody("{}"));
        int requests = server.getRequestCount();
        ActivityController<ERPWebviewActivity> controller =
                Robolectric.buildActivity(ERPWebviewActivity.class, intent).setup();
        // initSuccess sends the update request after the page load, so once the server has seen it
        // the first page is known.
        Idle.until(() -> server.getRequestCount() > requests);
        return controller;
    }

    @Test
    public void loadsTheIndexPageTheUriExtraOrTheErrorPage() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ActivityController<ERPWebviewActivity> controller = start(intent);
        assertEquals("http://localhost:8080/index.html", page(controller.get()));
        assertTrue(ERPWebviewActivity.isForeground);
        WebView webView = webView(controller.get());
        // Simulates a load failure through the installed WebViewClient, which must answer with the
        // configured error page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", page(controller.get()));
        assertEquals("file:///android_asset/error.html", page(controller.get()));

        // A new intent with a uri extra moves the running activity to that page.
        controller.newIntent(new Intent().putExtra("uri", "http://localhost:8080/notice.html"));
        assertEquals("http://localhost:8080/notice.html", page(controller.get()));

        // A second activity launched with the extra opens that page instead of the index page.
        ERPWebviewActivity withUri = start(new Intent().putExtra("uri", "http://localhost:8080/a.html")).get();
        assertEquals("http://localhost:8080/a.html", page(withUri));
    }

    @Test
    public void missingOrBrokenConfigReachesInitFailed() throws Exception {
        final List<String> errors = new ArrayList<>();
        InitListen listen = new InitListen() {
            public void initSuccess(Config config) {
                errors.add("success");
            }

            public void initFailed(String error) {
                errors.add(error);
            }
        };
        // A file that does not exist, and an asset that exists but is not config XML, must give
        // the two failure messages in this order.
        for (String file : new String[]{"missing.xml", "error.html"}) {
            InitConfigAsync task = new InitConfigAsync(Robolectric.setupActivity(Activity.class));
            task.setInitListener(listen);
            // get() waits for each task before the next file is tried.
            task.execute(file).get();
        }
        assertEquals(List.of("配置文件地址不存在", "配置文件解析错误"), errors);
    }

    @Test
    public void newerPageVersionIsDownloadedStoredAndThenCurrent() throws Exception {
        // Version code 2, with a url at the mock server's /index.html, which is queued next as the
        // download body.
        String reply = "{\"number\":\"2:1.0.1\",\"url\":\"" + server.url("/index.html") + "\"}";
        server.enqueue(new MockResponse().setBody(reply));
        server.enqueue(new MockResponse().setBody("<html>v2</html>"));
        final ERPWebviewActivity activity = Robolectric.buildActivity(ERPWebviewActivity.class).setup().get();
        // The reload comes from downlaodCallback, so once it has happened the version is stored
        // and the file written.
        Idle.until(() -> shadowOf(webView(activity)).getReloadInvocations() == 1);
        // The default 1 comes back if the key was never written, so 2 proves the stored version.
        assertEquals(2, SharedPreferencesUtils.getParam(activity, "html_version", 1));
        assertEquals("<html>v2</html>", new String(Files.readAllBytes(new File(G.APP_ASSETS, "index.html").toPath())));

        // The same answer again, now that html_version is 2, must be reported as noversion.
        server.enqueue(new MockResponse().setBody(reply));
        final List<String> answers = new ArrayList<>();
        new CheckUpdateUtil().doCheckNetVersion(activity, URLs.CHECK_UPDATE, new CheckUpdateUtil.CheckVersionCallback() {
            public void newversion(UpdateInfo info) {
                answers.add("newversion");
            }

            public void noversion() {
                answers.add("noversion");
            }
        }, "html");
        Idle.until(() -> !answers.isEmpty());
        assertEquals(List.of("noversion"), answers);
    }

    @Test
    public void pickedPhotoIsUploadedAndItsPathReachesThePage() throws Exception {
        ERPWebviewActivity activity = start(new Intent()).get();
        // Queued after start() has used its reply, so this one answers the upload.
        server.enqueue(new MockResponse().setBody("{\"img_path\":\"/img/a.jpg\"}"));
        File photo = File.createTempFile("picked", ".jpg");
        Files.write(photo.toPath(), "photo-bytes".getBytes());

        ((ERPWebviewActivity) shadowOf(webView(activity)).getJavascriptInterface("erp")).choosePhoto();
        ShadowActivity shadow = shadowOf(activity);
        // The album picker never runs; its intent is captured, and a result holding the temp
        // file's URI is fed back.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());

        Idle.until(() -> page(activity).startsWith("javascript:"));
        // JSONObject.quote escapes the slashes, hence \/img\/a.jpg, and the empty tag arrives as
        // "".
        assertEquals("javascript:onPhotoUploaded(\"\\/img\\/a.jpg\", \"\")", page(activity));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        // The first recorded request is start()'s update check; the second must be the upload
        // carrying the file's bytes.
        server.takeRequest();
        RecordedRequest upload = server.takeRequest();
        assertEquals("/upload", upload.getPath());
        assertTrue(upload.getBody().readUtf8().contains("photo-bytes"));
    }
}
