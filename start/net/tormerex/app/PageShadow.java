/*
 * Records each script passed to evaluateJavascript in a static list that allows concurrent access,
 * and echoes it when print is set, then hands on to ShadowWebView. The list is static and is never
 * cleared here, so it collects scripts for as long as the JVM runs.
 */
package net.tormerex.app;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the page's side of the WebView under Robolectric: keeps every script the app evaluates
 * into the page, in order, and prints it when the start asks for that.
 */
@Implements(WebView.class)
public class PageShadow extends ShadowWebView {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();
    public static volatile boolean print;

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        if (print) System.out.println("[página] " + script);
        super.evaluateJavascript(script, callback);
    }
}
