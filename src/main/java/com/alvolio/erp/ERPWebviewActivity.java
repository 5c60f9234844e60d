/*
 * Hosts the app's web pages in one WebView and links them to native features. Start-up reads
 * config.xml off the main thread. initSuccess then opens the page named by the "uri" extra, or the
 * index page, and asks CheckUpdateUtil whether a newer page bundle exists. newversion downloads
 * that bundle, and downlaodCallback records its version and reloads. Page script calls choosePhoto
 * through the "erp" interface, and onActivityResult copies the picked image to a file and uploads
 * it. The upload callbacks answer the page by running its onPhotoUploaded function.
 */
package com.alvolio.erp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alvolio.erp.common.Config;
import com.alvolio.erp.common.constants.G;
import com.alvolio.erp.common.net.download.DownloadPresenterImpl;
import com.alvolio.erp.common.net.upload.UploadPhotoResponse;
import com.alvolio.erp.common.net.upload.UploadPresenterImpl;
import com.alvolio.erp.common.task.InitConfigAsync;
import com.alvolio.erp.interfaces.IDownloadView;
import com.alvolio.erp.interfaces.IUploadView;
import com.alvolio.erp.interfaces.InitListen;
import com.alvolio.erp.utils.CheckUpdateUtil;
import com.alvolio.erp.utils.SharedPreferencesUtils;
import com.alvolio.erp.utils.UpdateInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The app's one screen: a WebView showing the pages named in the asset config.xml.
 */
public class ERPWebviewActivity extends Activity implements InitListen, CheckUpdateUtil.CheckVersionCallback,
        IDownloadView, IUploadView {
    /**
     * True between onResume and onPause.
     */
    public static boolean isForeground = false;

    private WebView webView;
    /**
     * Null until initSuccess runs; the error handler reads NetErrorPage from it.
     */
    private Config config;
    /**
     * Non-null only while the upload dialog is on screen; hideProgress clears it, so a second
     * dismissal does nothing.
     */
    private ProgressDialog progressDialog;
    private DownloadPresenterImpl downloadPresenter;
    private UploadPresenterImpl uploadPresenter;
    /**
     * Version code from the last update answer; it is written to html_version only when
     * downlaodCallback runs.
     */
    private int newHtmlVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Needed both by the pages and by the javascript: URL that passes upload results back.
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts as "erp"; only methods marked
        // @JavascriptInterface, such as choosePhoto, can be called from there.
        webView.addJavascriptInterface(this, "erp");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error swaps in the configured error page instead of leaving a broken
                // view.
                view.loadUrl(config.NetErrorPage);
            }
        });
        setContentView(webView);
        downloadPresenter = new DownloadPresenterImpl(this);
        uploadPresenter = new UploadPresenterImpl(this);

        // The config is read asynchronously, so the first page load waits for initSuccess.
        InitConfigAsync initConfigAsync = new InitConfigAsync(this);
        initConfigAsync.setInitListener(this);
        initConfigAsync.execute("config.xml");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String uri = intent.getStringExtra("uri");
        // Without the extra, the current page stays as it is.
        if (uri != null) {
            webView.loadUrl(uri);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void initSuccess(Config config) {
        // Stored before any load starts, so the error handler above has a page to fall back to.
        this.config = config;
        String uri = getIntent().getStringExtra("uri");
        webView.loadUrl(uri != null ? uri : config.IndexPageURL);
        // The check runs after the first load has been requested, so the page appears at once; a
        // newer bundle shows only on the later reload.
        new CheckUpdateUtil().doCheckNetVersion(this, config.CheckUpdataURL, this, "html");
    }

    @Override
    public void initFailed(final String error) {
        // Posted through runOnUiThread so the toast works whichever thread reports the failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ERPWebviewActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void newversion(UpdateInfo info) {
        // Keeps the version code before the colon: "2:1.0.1" gives 2.
        newHtmlVersion = Integer.parseInt(info.number.split(":")[0]);
        downloadPresenter.download(info.url, G.APP_ASSETS, null);
    }

    @Override
    public void noversion() {
    }

    @Override
    public void downlaodCallback() {
        // The version is recorded only after the download, so html_version keeps its old value
        // until new files exist; reload then shows them.
        SharedPreferencesUtils.setParam(this, "html_version", newHtmlVersion);
        webView.reload();
    }

    /**
     * Called by the page: opens the album; the picked photo is uploaded and the page's
     * onPhotoUploaded(imgPath, tag) gets its img_path.
     */
    @JavascriptInterface
    public void choosePhoto() {
        // The request code links the album result back to onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                G.ACTION_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick or a result without data end here, and nothing is
        // uploaded.
        if (requestCode != G.ACTION_ALBUM || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The pick is a content URI, so its bytes are copied into a file of its own, named by the
        // current milliseconds, that the upload presenter can read.
        File file = new File(G.APPIMAGE, System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (Source source = Okio.source(getContentResolver().openInputStream(data.getData()));
             BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(source);
        } catch (IOException e) {
            // A failed copy shows the upload-failed toast and returns before any dialog is shown.
            uploadCallbackError();
            return;
        }
        progressDialog = ProgressDialog.show(this, null, "正在上传...");
        uploadPresenter.upload(file, null);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        // The dialog is closed first, so it goes whether the page is told of success or the error
        // toast appears.
        hideProgress();
        uploadWithTagCallback(uploadPhotoResponse, "");
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object o) {
        if (uploadPhotoResponse == null) {
            uploadWithTagCallbackError(o);
            return;
        }
        // JSONObject.quote turns each value into a JavaScript string literal with quotes and
        // slashes escaped: img_path /img/a.jpg is passed as "\/img\/a.jpg".
        webView.loadUrl("javascript:onPhotoUploaded(" + JSONObject.quote(uploadPhotoResponse.img_path) + ", "
                + JSONObject.quote(String.valueOf(o)) + ")");
    }

    @Override
    public void uploadWithTagCallbackError(Object o) {
        // The tag follows the message, so an empty tag leaves only the message and a space.
        Toast.makeText(this, "上传失败 " + o, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadCallbackError() {
        uploadWithTagCallbackError("");
    }
}
