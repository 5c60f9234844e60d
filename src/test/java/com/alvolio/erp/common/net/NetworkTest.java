/*
 * Robolectric tests of the update check, download and upload presenters against a local
 * MockWebServer. Each test enqueues canned responses, points the code at server.url(...) and,
 * because the work finishes off the test thread, waits with Idle.until for the expected callbacks
 * before asserting. The inner View records every view callback as a string in the shared calls
 * list, and tests compare that list in order. The server is shut down after each test.
 */
package com.alvolio.erp.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvolio.erp.Idle;
import com.alvolio.erp.common.net.download.DownloadPresenterImpl;
import com.alvolio.erp.common.net.upload.UploadPhotoResponse;
import com.alvolio.erp.common.net.upload.UploadPresenterImpl;
import com.alvolio.erp.interfaces.IDownloadView;
import com.alvolio.erp.interfaces.IUploadView;
import com.alvolio.erp.utils.CheckUpdateUtil;
import com.alvolio.erp.utils.UpdateInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Shared by View and the update callback; tests assert its exact order, so each entry must
     * come from one expected callback.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Records what the presenters tell their view.
     */
    private final class View implements IDownloadView, IUploadView {
        public void hideProgress() {
            calls.add("hideProgress");
        }

        public void downlaodCallback() {
            calls.add("downlaodCallback");
        }

        public void uploadCallback(UploadPhotoResponse response) {
            calls.add("uploadCallback");
        }

        /**
         * The tag is appended so a test can tell which tagged upload reported, e.g.
         * "uploadWithTagCallbackError t1".
         */
        public void uploadWithTagCallback(UploadPhotoResponse response, Object tag) {
            calls.add("uploadWithTagCallback " + tag);
        }

        public void uploadWithTagCallbackError(Object tag) {
            calls.add("uploadWithTagCallbackError " + tag);
        }

        public void uploadCallbackError() {
            calls.add("uploadCallbackError");
        }
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void appUpdateIsComparedWithTheInstalledVersionCode() throws Exception {
        // Served in order, one per check in the loop. The expectations show that a number starting
        // with 2 counts as newer, one starting with 1 does not, and a body that is not JSON also
        // ends in noversion.
        server.enqueue(new MockResponse().setBody("{\"number\":\"2:1.0.1\",\"url\":\"http://localhost/app.apk\"}"));
        server.enqueue(new MockResponse().setBody("{\"number\":\"1:1.0\",\"url\":\"http://localhost/app.apk\"}"));
        server.enqueue(new MockResponse().setBody("no json"));
        CheckUpdateUtil.CheckVersionCallback callback = new CheckUpdateUtil.CheckVersionCallback() {
            public void newversion(UpdateInfo info) {
                calls.add("new " + info.number);
            }

            public void noversion() {
                calls.add("none");
            }
        };
        for (int i = 1; i <= 3; i++) {
            new CheckUpdateUtil().doCheckNetVersion(RuntimeEnvironment.getApplication(),
                    server.url("/checkUpdate").toString(), callback, "app");
            // Waiting for exactly i entries before the next check keeps each check paired with its
            // own response and callback, so the recorded order cannot interleave.
            final int expected = i;
            Idle.until(() -> calls.size() == expected);
        }
        assertEquals(List.of("new 2:1.0.1", "none", "none"), calls);
    }

    @Test
    public void downloadIsSavedUnderTheUrlsNameWhileProgressReachesDone() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>page</html>"));
        File dir = Files.createTempDirectory("download").toFile();
        final List<String> progress = new ArrayList<>();
        new DownloadPresenterImpl(new View()).download(server.url("/pages/index.html").toString(),
                dir.getPath(), (done, total, finished) -> progress.add(done + "/" + total + " " + finished));
        Idle.until(() -> calls.contains("downlaodCallback"));
        // The file is named after the URL's last path segment, index.html, inside the given
        // directory.
        assertEquals("<html>page</html>", new String(Files.readAllBytes(new File(dir, "index.html").toPath())));
        // "<html>page</html>" is 17 bytes, so the final report must be 17/17 with done true.
        assertEquals("17/17 true", progress.get(progress.size() - 1));
    }

    @Test
    public void failingUploadHidesProgressThenReportsTheError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // URLs.UPLOAD is a static field, so each upload test sets it to this test's server before
        // uploading.
        URLs.UPLOAD = server.url("/upload").toString();
        new UploadPresenterImpl(new View()).upload(photo(), null);
        Idle.until(() -> calls.size() == 2);
        assertEquals(List.of("hideProgress", "uploadCallbackError"), calls);
    }

    @Test
    public void taggedUploadIsStoppedByItsTagsCancel() throws Exception {
        URLs.UPLOAD = server.url("/upload").toString();
        final List<Object> cancelled = new ArrayList<>();
        UploadPresenterImpl presenter = new UploadPresenterImpl(new View());
        presenter.uploadWithTag(photo(), null, "t1");
        // takeRequest blocks until the upload arrives, so the cancel below happens while the
        // request is pending; the body carries the file's "photo" bytes.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("photo"));
        // Cancelling t1 hands that tag to the callback once, and the pending upload then fails
        // with the tagged error for t1.
        presenter.cancleUploadTag(tag -> cancelled.add(tag), "t1");
        assertEquals(List.of("t1"), cancelled);
        Idle.until(() -> calls.contains("uploadWithTagCallbackError t1"));
    }

    /**
     * The known content lets the request body be recognised on the server side.
     */
    private static File photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), "photo".getBytes());
        return file;
    }
}
