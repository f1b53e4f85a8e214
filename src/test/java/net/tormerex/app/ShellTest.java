/*
 * Robolectric tests for MainActivity as a shell around the WebView and player. They check asset
 * serving through the WebView client, back-key handling, lifecycle, window insets, key handling
 * and picture-in-picture. Setup installs a Google Play services package and turns on the PiP
 * feature, so both casting and PiP are available. The Pip shadow keeps the last
 * PictureInPictureParams the activity set, so tests can read them and pass them back when entering
 * PiP.
 */
package net.tormerex.app;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Looper;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.WindowInsets;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PageShadow.class, ShellTest.Pip.class}, qualifiers = "xxhdpi")
public class ShellTest {
    @Implements(Activity.class)
    public static class Pip extends ShadowActivity {
        static PictureInPictureParams p;

        @Implementation
        protected void setPictureInPictureParams(PictureInPictureParams x) { p = x; }
    }

    // Every script the WebView evaluated, in order; last() reads its final entry.
    static final List<String> S = PageShadow.scripts;
    // The exact script the activity evaluates when playback stops.
    static final String PAROU = "window.Nativo&&Nativo._player({tipo:'parou'})";
    ActivityController<MainActivity> c;
    MainActivity a;
    ChannelPlayer p;
    JavascriptBridge b;
    HttpServer s;
    String ch;

    @Before
    public void up() throws Exception {
        S.clear();
        s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> { x.sendResponseHeaders(200, 0); x.close(); });
        s.start();
        // A one-channel JSON entry pointing at the local server, which answers 200 with an empty
        // body.
        ch = "{\"titulo\":\"T\",\"urls\":[\"http://127.0.0.1:" + s.getAddress().getPort() + "/\"]}";
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(pm).installPackage(gms);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        p = a.player;
        b = (JavascriptBridge) shadowOf(a.web).getJavascriptInterface("OnlNative");
    }

    @After
    public void down() { s.stop(0); }

    void open(int n) {
        // Repeats the same channel n times and starts at index 0, then idles until the player's
        // m0.e field is 3, giving up after 9 seconds.
        b.playerAbrir("[" + (ch + ",").repeat(n - 1) + ch + "]", "0");
        for (long t = System.currentTimeMillis() + 9000; p.exoPlayer.m0.e != 3 && System.currentTimeMillis() < t; ) idle(0);
        assertEquals(3, p.exoPlayer.m0.e);
    }

    void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    void key(int k) {
        // Sends both down and up events, since some handling may run only on one of them.
        a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, k));
        a.dispatchKeyEvent(new KeyEvent(ACTION_UP, k));
    }

    WebResourceResponse get(String u) {
        // Every method of this proxy returns the URI, which is enough because the client only
        // calls getUrl().
        WebResourceRequest r = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
            new Class<?>[] {WebResourceRequest.class}, (o, m, x) -> Uri.parse(u));
        return shadowOf(a.web).getWebViewClient().shouldInterceptRequest(a.web, r);
    }

    String last() { return S.get(S.size() - 1); }

    String pad() { return a.raiz.getPaddingLeft() + "," + a.raiz.getPaddingTop() + "," + a.raiz.getPaddingRight() + "," + a.raiz.getPaddingBottom(); }

    // Applies system bar insets of 3, 30, 6 and bar, plus an IME inset with only a bottom value.
    void insets(int bar, int ime) {
        a.raiz.dispatchApplyWindowInsets(new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.systemBars(), Insets.of(3, 30, 6, bar))
            .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, ime)).build());
    }

    @Test
    public void start() throws Exception {
        String u = "https://appassets.androidplatform.net/assets/index.html";
        assertEquals(u, shadowOf(a.web).getLastLoadedUrl());
        WebResourceResponse r = get(u);
        assertEquals("text/html", r.getMimeType());
        // The intercepted index.html must match the packaged asset byte for byte.
        assertArrayEquals(a.getAssets().open("index.html").readAllBytes(), r.getData().readAllBytes());
        assertEquals("image/png", get(u.replace("index.html", "images/clock_font.png")).getMimeType());
        // An asset path that does not exist still gets a response, but with no data.
        assertNull(get(u.replace("index.html", "nada.js")).getData());
        // Requests outside /assets/ or not over https are not intercepted.
        assertNull(get(u.replace("/assets/", "/outra/")));
        assertNull(get(u.replace("https", "http")));
    }

    @Test
    public void back() {
        open(1);
        b.playerTelaCheia();
        // The first back press only leaves fullscreen and sends the telaCheia event to the page.
        key(KEYCODE_BACK);
        assertFalse(p.fullscreen);
        assertTrue(last().contains("telaCheia"));
        key(KEYCODE_BACK);
        // The second back press asks the page whether it handled back.
        assertEquals("(window.voltar && window.voltar()) ? '1' : '0'", last());
        ValueCallback<String> cb = shadowOf(a.web).getLastEvaluatedJavascriptCallback();
        // evaluateJavascript hands results back JSON-encoded, so string results arrive wrapped in
        // quotes; "1" keeps the activity open and "0" finishes it.
        cb.onReceiveValue("\"1\"");
        assertFalse(a.isFinishing());
        cb.onReceiveValue("\"0\"");
        assertTrue(a.isFinishing());
    }

    @Test
    public void lifecycle() {
        // The page is told about each return to the app, starting with the first start.
        assertTrue(S.contains("window.aoVoltarAoApp && window.aoVoltarAoApp()"));
        open(1);
        c.pause().stop();
        assertNull(p.exoPlayer);
        assertFalse(p.playing);
        // Stopping releases the player, and further lifecycle cycles without a player must not
        // repeat the stop event.
        c.start().resume().pause().stop().start().resume();
        assertEquals(1, Collections.frequency(S, PAROU));
        open(1);
        // While in PiP, stopping the activity must not stop playback.
        a.enterPictureInPictureMode(Pip.p);
        c.pause().stop();
        assertTrue(p.playing);
        CastSessions m = p.castContext.sessions;
        assertTrue(m.listeners.contains(p.sessionListener));
        // Destroy unregisters the session listener and releases the player.
        c.destroy();
        assertFalse(m.listeners.contains(p.sessionListener));
        assertNull(p.exoPlayer);
    }

    @Test
    public void insets() {
        String css = "document.documentElement.style.setProperty('--inset-b','";
        // With the keyboard up, the bottom padding is the IME height 300 and the page gets a
        // bottom inset of 0.
        insets(72, 300);
        assertEquals("3,30,6,300", pad());
        assertEquals(css + "0.0px')", last());
        // Without the keyboard, the 72 px bar is not padded but passed to the CSS variable: 72 / 3
        // at xxhdpi = 24.0px.
        insets(72, 0);
        assertEquals("3,30,6,0", pad());
        assertEquals(css + "24.0px')", last());
        S.clear();
        // A finished page load applies the last inset value again, since earlier scripts did not
        // reach the new page.
        shadowOf(a.web).getWebViewClient().onPageFinished(a.web, "");
        assertEquals(css + "24.0px')", last());
        open(1);
        b.playerTelaCheia();
        // In fullscreen both the padding and the CSS inset are zeroed.
        insets(72, 0);
        assertEquals("0,0,0,0", pad());
        assertEquals(css + "0.0px')", last());
    }

    @Test
    public void keys() {
        open(3);
        // Channel keys are ignored outside fullscreen.
        key(KEYCODE_CHANNEL_UP);
        assertEquals(0, p.channelIndex);
        b.playerTelaCheia();
        // CHANNEL_UP steps back, wrapping from 0 to 2, and DPAD_DOWN steps forward, wrapping to 0.
        key(KEYCODE_CHANNEL_UP);
        assertEquals(2, p.channelIndex);
        key(KEYCODE_DPAD_DOWN);
        assertEquals(0, p.channelIndex);
        key(KEYCODE_CHANNEL_DOWN);
        key(KEYCODE_DPAD_UP);
        assertEquals(0, p.channelIndex);
        key(KEYCODE_3);
        assertEquals("Canal 3", p.channelLabel.getText().toString());
        // The typed 3 takes effect after 1500 ms as index 2.
        idle(1500);
        assertEquals(2, p.channelIndex);
        idle(4000);
        assertEquals(8, p.controls.getVisibility());
        key(KEYCODE_DPAD_CENTER);
        assertEquals(0, p.controls.getVisibility());
        idle(3000);
        // Any key pressed while controls are shown restarts the 4000 ms hide timer.
        key(KEYCODE_A);
        idle(3999);
        assertEquals(0, p.controls.getVisibility());
        idle(1);
        assertEquals(8, p.controls.getVisibility());
        b.playerAbrirVod(ch);
        p.playerView.q.hide();
        // For VOD, a key press shows the playerView.q overlay again after it was hidden.
        key(KEYCODE_A);
        assertTrue(p.playerView.q.isShowing());
    }

    @Test
    public void pip() {
        open(1);
        // Opening a channel sets PiP to enter automatically with a 16:9 aspect.
        assertTrue(Pip.p.isAutoEnterEnabled());
        assertEquals(new Rational(16, 9), Pip.p.getAspectRatio());
        a.onPictureInPictureModeChanged(true, null);
        // In PiP the WebView goes INVISIBLE, the controls GONE, and the player fills the window.
        assertEquals(4, a.web.getVisibility());
        assertEquals(8, p.controls.getVisibility());
        assertEquals(-1, p.rootView.getLayoutParams().width);
        assertEquals(-1, p.rootView.getLayoutParams().height);
        a.onPictureInPictureModeChanged(false, null);
        assertTrue(p.playing);
        assertEquals(0, a.web.getVisibility());
        a.enterPictureInPictureMode(Pip.p);
        a.onPictureInPictureModeChanged(true, null);
        c.pause().stop();
        assertTrue(p.playing);
        // Leaving PiP after the activity was stopped ends playback, sends the stop event and turns
        // auto-enter off.
        a.onPictureInPictureModeChanged(false, null);
        assertFalse(p.playing);
        assertEquals(PAROU, last());
        assertFalse(Pip.p.isAutoEnterEnabled());
    }
}
