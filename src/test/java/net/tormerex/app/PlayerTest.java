/*
 * Robolectric tests that drive ChannelPlayer through the JavascriptBridge, as the page would. A
 * local HTTP server stands in for stream addresses and records each requested path in hits. Every
 * script the WebView evaluates is captured in PageShadow.scripts, and ev() keeps only the player
 * events from it. The main looper is paused, so wait() advances virtual time for timers, and
 * until() polls real time while network work runs on other threads.
 */
package net.tormerex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.*;
import android.graphics.Rect;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerTest.Web.class, qualifiers = "xhdpi")
public class PlayerTest {
    /**
     * P is the prefix of every player event script; T and F are the fullscreen on and off events.
     * Q and D are regex and literal pieces used to match progress events.
     */
    static final String P = "window.Nativo&&Nativo._player(", T = "{\"tipo\":\"telaCheia\",\"valor\":true}",
            F = "{\"tipo\":\"telaCheia\",\"valor\":false}", Q = "\\{\"tipo\":\"", D = ",\"duracao\":1000}";
    /**
     * Static because the shadow instance cannot reach the test object; parar clears it before it
     * checks that focus went back to a WebView.
     */
    static boolean wf;
    HttpServer s;
    /**
     * A Vector because the server handler thread appends to it while the test thread reads it.
     */
    List<String> hits = new Vector<>();
    String u;
    MainActivity a;
    JavascriptBridge b;
    ChannelPlayer p;

    /**
     * Shadows WebView so that any requestFocus call is recorded in wf and reports success.
     */
    @Implements(WebView.class)
    public static class Web extends PageShadow {
        @Implementation
        protected boolean requestFocus(int d, Rect r) { return wf = true; }
    }

    @Before
    public void up() throws Exception {
        // The script list is static and shared across tests, so it is emptied before each one.
        clr();
        s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            String q = x.getRequestURI().getPath();
            hits.add(q);
            if (q.equals("/vod")) x.getResponseHeaders().add("X-Content-Duration", "1000");
            // Paths starting with /x answer 404 so tests can exercise failing addresses; every
            // other path gets 200 and 188 bytes.
            x.sendResponseHeaders(q.startsWith("/x") ? 404 : 200, 0);
            x.getResponseBody().write(new byte[188]);
            x.close();
        });
        s.start();
        u = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
    }

    @After
    public void down() { s.stop(0); }
    void go() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bridge is read from the interface the activity registered under OnlNative, so tests
        // call it the way page scripts would.
        b = (JavascriptBridge) shadowOf(a.web).getJavascriptInterface("OnlNative");
        p = a.player;
    }

    /**
     * Builds a channel array with titles Tk and subtitles Sk; spaces in an entry split it into
     * several URLs. For example open(1, "a", "b c") sends [{urls:[u+a]}, {urls:[u+b, u+c]}] with
     * start index "1".
     */
    void open(int i, String... c) {
        String j = "";
        for (int k = 0; k < c.length; k++)
            j += ",{\"titulo\":\"T" + k + "\",\"subtitulo\":\"S" + k + "\",\"urls\":[\"" + u + c[k].replace(" ", "\",\"" + u) + "\"]}";
        // substring(1) drops the leading comma that the loop puts before the first channel.
        b.playerAbrir("[" + j.substring(1) + "]", "" + i);
    }

    void vod(int at) { b.playerAbrirVod("{\"titulo\":\"F\",\"urls\":[\"" + u + "vod\"],\"posicao\":" + at + "}"); }
    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due.
     */
    void wait(int ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
    /**
     * Fails after 10 real seconds; it idles the looper between 5 ms sleeps so callbacks posted
     * from network threads get to run.
     */
    void until(BooleanSupplier c) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !c.getAsBoolean(); Thread.sleep(5)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until the current player's m0.e field reaches 3.
     */
    void ready() throws Exception { until(() -> p.exoPlayer.m0.e == 3); }

    List<String> ev() {
        // substring(30, ...) takes off P, which is exactly 30 characters, and the closing
        // parenthesis, leaving only the JSON event.
        return PageShadow.scripts.stream().filter(x -> x.startsWith(P)).map(x -> x.substring(30, x.length() - 1)).toList();
    }

    String c(int i) { return "{\"tipo\":\"canal\",\"idx\":" + i + "}"; }
    void clr() { PageShadow.scripts.clear(); }
    void key(int k) { a.dispatchKeyEvent(new KeyEvent(0, k)); }
    View v(int id) { return p.rootView.findViewById(id); }
    void tap(int id) { v(id).performClick(); }
    int vis(View v) { return v.getVisibility(); }

    /**
     * Returns width, height, left margin and top margin of the player's root view, in pixels.
     */
    List<Integer> box() {
        ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) p.rootView.getLayoutParams();
        return List.of(l.width, l.height, l.leftMargin, l.topMargin);
    }

    /**
     * Checks fullscreen in four places: the flag, the orientation (6 sensor landscape, -1
     * unspecified), system bars hidden or shown, and controls plus top bar. The OR of the two
     * visibilities is 0 only when both are VISIBLE, and 8 when at least one is GONE.
     */
    void full(boolean f) {
        int bars = WindowInsets.Type.systemBars();
        assertEquals(f, p.fullscreen);
        assertEquals(f ? 6 : -1, a.getRequestedOrientation());
        assertEquals(f ? 0 : bars, bars & ((InsetsController) a.getWindow().getInsetsController()).getRequestedVisibleTypes());
        assertEquals(f ? 0 : 8, vis(p.controls) | vis(p.topBar));
    }

    @Test
    public void abrir() throws Exception {
        go();
        // Setting the position before any channel is open must still take effect once the player
        // appears.
        b.playerPosicionar("{\"\":10}");
        open(1, "a", "b c");
        ready();
        assertEquals("[/b]", hits + "");
        assertEquals(0, vis(p.rootView));
        // At xhdpi the density is 2, so the 10 set above becomes 20 px for every entry.
        assertEquals(List.of(20, 20, 20, 20), box());
        assertEquals("T1 S1", p.titleView.getText() + " " + p.subtitleView.getText());
        ExoPlayerImpl e = p.exoPlayer;
        wait(1000);
        assertEquals(1000, e.getCurrentPosition());
        // Opening a second list must reuse the same player instance and only fetch the new
        // channel's address.
        open(0, "c");
        assertSame(e, p.exoPlayer);
        until(() -> hits.size() == 2 && e.m0.e == 3);
        assertEquals("[/b, /c]", hits + "");
    }

    @Test
    public void switching() throws Exception {
        go();
        open(0, "a", "b", "c");
        // Stepping back from index 0 wraps to the last channel (T2), and proximo then wraps
        // forward to 0.
        tap(R.id.anterior);
        assertEquals("T2", p.titleView.getText() + "");
        tap(R.id.proximo);
        b.playerTelaCheia();
        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_UP);
        // In fullscreen CHANNEL_DOWN and DPAD_DOWN step to the next channel and DPAD_UP to the
        // previous one; each step emits a canal event and fetches that channel once, which gives
        // six hits.
        assertEquals(List.of(c(2), c(0), T, c(1), c(2), c(1)), ev());
        until(() -> hits.size() == 6);
        assertEquals("[/a, /c, /a, /b, /c, /b]", hits + "");
        // With a single channel, switching by button or key must emit nothing.
        open(0, "a");
        clr();
        tap(R.id.proximo);
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals(List.of(), ev());
    }

    @Test
    public void typedNumber() throws Exception {
        go();
        open(0, "a", "b", "c");
        b.playerTelaCheia();
        clr();
        // Typing 1 through 5 leaves the label at "Canal 5", and once it times out no channel event
        // follows.
        for (int k = KeyEvent.KEYCODE_1; k <= KeyEvent.KEYCODE_5; k++) key(k);
        assertEquals("Canal 5", p.channelLabel.getText() + "");
        wait(1500);
        assertEquals(8, vis(p.channelLabel));
        assertEquals(List.of(), ev());
        key(KeyEvent.KEYCODE_NUMPAD_0);
        wait(1000);
        // The 1000 ms gap falls inside the 1500 ms entry window, so 0 and 3 join to make 03, that
        // is index 2.
        key(KeyEvent.KEYCODE_3);
        assertEquals("Canal 03", p.channelLabel.getText() + "");
        // The label stays visible for 1500 ms after the last digit and the switch happens exactly
        // when it hides.
        wait(1499);
        assertEquals(0, vis(p.channelLabel));
        wait(1);
        assertEquals(8, vis(p.channelLabel));
        assertEquals(List.of(c(2)), ev());
        until(() -> hits.size() == 2);
        assertEquals("[/a, /c]", hits + "");
    }

    @Test
    public void failedAddress() throws Exception {
        go();
        // Channel 0 falls back from /x1 to /a. Channel 1 has only failing addresses, so after
        // trying both it shows the unavailable label and /b is never requested.
        open(0, "x1 a", "x2 x3", "b");
        ready();
        tap(R.id.proximo);
        until(() -> vis(p.channelLabel) == 0);
        assertEquals("Canal indisponível", p.channelLabel.getText() + "");
        assertEquals("[/x1, /a, /x2, /x3]", hits + "");
        tap(R.id.proximo);
        assertEquals(8, vis(p.channelLabel));
    }

    @Test
    public void fullScreen() {
        go();
        b.playerTelaCheia();
        assertFalse(p.fullscreen);
        open(0, "a", "b");
        full(false);
        b.playerTelaCheia();
        full(true);
        // Controls hide exactly 4000 ms after entering fullscreen; one millisecond earlier they
        // are still shown.
        wait(3999);
        full(true);
        wait(1);
        assertEquals(8, vis(p.controls));
        // A tap on the player in fullscreen brings the controls back; a tap outside fullscreen,
        // further down, enters fullscreen.
        p.rootView.performClick();
        full(true);
        tap(R.id.sairTelaCheia);
        full(false);
        p.rootView.performClick();
        full(true);
        a.onBackPressed();
        full(false);
        assertEquals(List.of(T, F, T, F), ev());
        assertEquals(8, vis(p.miniCastButton));
    }

    @Test
    public void tvFocus() {
        // With the leanback feature set the device counts as a TV: the orientation is left
        // unspecified and focus moves to a control.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        go();
        open(0, "a");
        b.playerTelaCheia();
        // With one channel the exit button gets focus; with several, focus goes to the
        // next-channel button.
        assertTrue(v(R.id.sairTelaCheia).isFocused());
        assertEquals(-1, a.getRequestedOrientation());
        a.onBackPressed();
        open(0, "a", "b");
        b.playerTelaCheia();
        assertTrue(v(R.id.proximo).isFocused());
    }

    @Test
    public void boxAndCast() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        go();
        open(0, "a");
        assertEquals(0, vis(p.miniCastButton));
        // The proportion applies only in fullscreen; it goes back to resize mode 0 after leaving.
        b.playerProporcao("4");
        b.playerTelaCheia();
        assertEquals(4, p.playerView.getResizeMode());
        assertEquals(8, vis(p.miniCastButton));
        // In fullscreen the root fills the screen, and the new margins (5 dp, so 10 px at xhdpi)
        // take effect only after exiting.
        b.playerPosicionar("{\"\":5}");
        assertEquals(List.of(-1, -1, 0, 0), box());
        a.onBackPressed();
        assertEquals(List.of(10, 10, 10, 10), box());
        assertEquals(0, p.playerView.getResizeMode());
        assertEquals(0, vis(p.miniCastButton));
        b.playerOcultar(true);
        assertEquals(8, vis(p.rootView));
        b.playerOcultar(false);
        assertEquals(0, vis(p.rootView));
    }

    @Test
    public void parar() throws Exception {
        go();
        open(0, "a");
        ready();
        ExoPlayerImpl e = p.exoPlayer;
        b.playerTelaCheia();
        clr();
        // Cleared so the assertion below shows that stopping handed focus back to a WebView.
        wf = false;
        b.playerParar();
        assertNull(p.exoPlayer);
        assertEquals(1, e.m0.e);
        assertEquals(8, vis(p.rootView));
        assertTrue(wf);
        full(false);
        b.playerParar();
        b.playerOcultar(false);
        assertEquals(8, vis(p.rootView));
        // Stopping from fullscreen emits only the stop event, with no telaCheia false, and a
        // second stop emits nothing more.
        assertEquals(List.of("{tipo:'parou'}"), ev());
    }

    @Test
    public void vodProgress() throws Exception {
        go();
        // A VOD starts at position 30 in fullscreen with the controls gone; the server reports a
        // duration of 1000 through X-Content-Duration.
        vod(30);
        ready();
        assertTrue(p.casting && p.fullscreen && p.playerView.q.isShowing());
        assertEquals(8, vis(p.controls));
        wait(59000);
        assertEquals(List.of(T), ev());
        wait(61000);
        // Progress is reported every 60 s: about 90 (30 + 60) after the first minute and about 150
        // after the second, each carrying duration 1000.
        assertTrue((ev() + "").matches(".*progresso\",\"posicao\":(89|90)" + D + ", .*progresso\",\"posicao\":1[45]\\d" + D + "]"));
        clr();
        b.playerParar();
        assertTrue(ev().get(0).matches(Q + "\",\"posicao\":1[45]\\d" + D));
        assertEquals("{tipo:'parou'}", ev().get(1));
        // Starting at 995, five seconds of playback reach the 1000 duration and yield one event at
        // position 1000.
        vod(995);
        ready();
        clr();
        wait(5000);
        assertEquals(List.of("{\"tipo\":\"\",\"posicao\":1000" + D), ev());
    }
}
