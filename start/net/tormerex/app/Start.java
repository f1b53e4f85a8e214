/*
 * Runs the app inside Robolectric from a plain main method. main runs Session through JUnitCore.
 * Session launches the launcher activity, fetches its first page through the app's WebViewClient
 * and fires onPageFinished. It then reads standard input line by line and calls the matching
 * @JavascriptInterface method on the OnlNative bridge. After each call, settle() gives queued and
 * background work time to finish, any activities started are printed, and the loop ends when input
 * runs out or the activity finishes.
 */
package net.tormerex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: launches the launcher activity under Robolectric, as Android does, then plays the
 * page's part. Each line of standard input is a call on the OnlNative object, such as
 * {@code info()} or {@code http('', '{"url":"http://127.0.0.1:8080/"}')}; every script the app
 * evaluates into the page is printed.
 */
public final class Start {

    /**
     * Stack traces of failures print first, and the exit code is 0 only when Session passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = PageShadow.class)
    public static final class Session {
        @Test
        public void run() throws Exception {
            // Printing starts before the activity is launched, so scripts evaluated during startup
            // are printed too.
            PageShadow.print = true;
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // Robolectric's setup() takes the activity through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
            // This cast assumes the launcher activity is MainActivity and fails otherwise.
            WebView web = ((MainActivity) controller.get()).web;
            ShadowWebView page = shadowOf(web);
            String url = page.getLastLoadedUrl();
            // The shadow WebView loads nothing, so the start URL goes straight to the app's
            // shouldInterceptRequest to show what the app itself would serve.
            WebResourceResponse answer = fetch(page.getWebViewClient(), web, url);
            System.out.println("MainActivity carregou " + url + " -> " + answer.getMimeType() + ", "
                + answer.getData().readAllBytes().length + " bytes");
            // The shadow never fires onPageFinished, so it is called by hand.
            page.getWebViewClient().onPageFinished(web, url);
            Object bridge = page.getJavascriptInterface("OnlNative");
            System.out.println("OnlNative pronto. Uma chamada por linha, por exemplo: info()");
            settle();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) continue;
                try {
                    Object value = call(bridge, line);
                    if (value != null) System.out.println("=> " + value);
                } catch (Exception e) {
                    // Exceptions from m.invoke arrive wrapped, so the bridge's own exception, the
                    // cause, is printed when there is one.
                    System.out.println("erro: " + (e.getCause() != null ? e.getCause() : e));
                }
                settle();
                // Takes every activity the app started during this call from the queue, so each
                // one is printed once.
                for (Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
                    System.out.println("abriu outro app: " + started);
                }
                if (controller.get().isFinishing()) {
                    System.out.println("MainActivity terminou");
                    break;
                }
            }
            // Ends the activity's lifecycle in order once input ends or the activity finishes.
            controller.pause().stop().destroy();
        }
    }

    /** Runs a line such as {@code playerAbrir('[...]', '0')} on the bridge. */
    static Object call(Object bridge, String line) throws Exception {
        int open = line.indexOf('(');
        if (open < 0 || !line.endsWith(")")) throw new IllegalArgumentException("use nome(args)");
        String name = line.substring(0, open).trim();
        // The text between the parentheses becomes a JSON array. org.json accepts single-quoted
        // strings, so http('', '{"url":"..."}') gives two string arguments.
        JSONArray args = new JSONArray("[" + line.substring(open + 1, line.length() - 1) + "]");
        // The first public method with this name, the @JavascriptInterface mark and the same
        // number of parameters is called. Overloads with the same count are not told apart.
        for (Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)
                || m.getParameterCount() != args.length()) continue;
            Object[] values = new Object[args.length()];
            for (int i = 0; i < values.length; i++) {
                // Boolean parameters take JSON booleans. Every other parameter gets the argument's
                // string form, so 0 arrives as "0".
                values[i] = m.getParameterTypes()[i] == boolean.class ? args.getBoolean(i) : args.get(i).toString();
            }
            return m.invoke(bridge, values);
        }
        throw new IllegalArgumentException("OnlNative não tem " + name + " com " + args.length() + " argumento(s)");
    }

    /** Lets the UI thread and the app's background work (HTTP, downloads) run for a moment. */
    static void settle() throws InterruptedException {
        // 30 rounds of running the main looper, each followed by a 50 ms sleep, give background
        // threads about 1.5 s to post their results back, and the looper then runs them.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Builds a bare GET request for the main frame with no headers, redirect or gesture.
     */
    static WebResourceResponse fetch(WebViewClient client, WebView web, String url) {
        return client.shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }
}
