/*
 * Launches the activity under Robolectric, waits for its first page and prints it; nothing is
 * asserted.
 */
package com.alvolio.erp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android starts its launcher activity and prints the page that it loaded.
 * Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        ERPWebviewActivity activity = Robolectric.buildActivity(ERPWebviewActivity.class).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String url = null;
        // Up to 100 tries of 50 ms, about five seconds, for the config to load and a page to be
        // requested.
        for (int i = 0; i < 100 && url == null; i++) {
            Thread.sleep(50);
            // Idling the main looper runs the results that the config task and the network calls
            // posted to it.
            shadowOf(Looper.getMainLooper()).idle();
            url = shadowOf(webView).getLastLoadedUrl();
        }
        // Prints null when no page was loaded in time.
        System.out.println("ERPWebviewActivity shows: " + url);
    }
}
