/*
 * Robolectric tests for casting in ChannelPlayer. Casting is set up only when a Google Play
 * services package is installed and the device is not a TV. Clicking a cast button loads the
 * current channel or VOD on the active session and stops the local player; ending the session
 * resumes local playback. loaded() checks the request that the session's remote client last
 * received: URL, stream type, content type, title, subtitle and start time.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;
import static android.view.View.*;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.RemoteException;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.time.Duration;
import net.tormerex.app.MainActivity;
import net.tormerex.app.PageShadow;
import net.tormerex.app.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class CastTest {
    HttpServer srv;
    String u;
    ActivityController<MainActivity> ac;
    ChannelPlayer p;
    JavascriptBridge js;

    @Before
    public void up() throws Exception {
        PageShadow.scripts.clear();
        srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        srv.createContext("/", x -> { x.sendResponseHeaders(200, -1); x.close(); });
        srv.start();
        u = "http://127.0.0.1:" + srv.getAddress().getPort() + "/";
    }

    @After
    public void down() {
        srv.stop(0);
    }

    /**
     * Installs Play services when gms is set, and sets the TV and PiP features before creating the
     * activity.
     */
    void start(boolean gms, boolean tv) {
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.google.android.gms";
        if (gms) pm.installPackage(pi);
        pm.setSystemFeature("android.software.leanback", tv);
        pm.setSystemFeature("android.software.picture_in_picture", true);
        ac = Robolectric.buildActivity(MainActivity.class).setup();
        p = ac.get().player;
        js = (JavascriptBridge) shadowOf(ac.get().web).getJavascriptInterface("OnlNative");
    }

    void open(String canais) {
        js.playerAbrir(canais, "0");
        shadowOf(getMainLooper()).idle();
    }

    void cast() {
        start(true, false);
        // Channel A has a castUrl, which is what gets cast instead of its local address; channel B
        // has an uppercase .MKV address.
        open("[{'titulo':'A','subtitulo':'s','urls':['" + u + "a'],'castUrl':'http://h/c.m3u8'},"
            + "{'titulo':'B','subtitulo':'t','urls':['" + u + "b.MKV','" + u + "c']}]");
        p.miniCastButton.performClick();
    }

    void loaded(String url, int type, String ct, String t, String s, long at) {
        MediaLoadRequestData r = p.getActiveSession().remoteMediaClient.loaded;
        var m = r.mediaInfo;
        String k = "com.google.android.gms.cast.metadata.";
        assertEquals(url, m.contentId);
        assertEquals(type, m.streamType);
        assertEquals(ct, m.contentType);
        assertEquals(t, m.metadata.g.getString(k + "TITLE"));
        assertEquals(s, m.metadata.g.getString(k + "SUBTITLE"));
        assertEquals(at, r.currentTime);
    }

    @Test
    public void noCastWithoutGmsOrOnTv() {
        for (int i = 0; i < 2; i++) {
            // Pass 0 has no Play services and pass 1 is a TV; both must leave casting off and
            // local playback running.
            start(i > 0, i > 0);
            assertNull(p.castContext);
            open("[{'titulo':'A','urls':['" + u + "a']}]");
            p.miniCastButton.performClick();
            assertEquals(GONE, p.fullCastButton.getVisibility());
            assertEquals(GONE, p.miniCastButton.getVisibility());
            assertEquals(GONE, p.castingLabel.getVisibility());
            assertNotEquals(1, p.exoPlayer.m0.e);
            ac.pause().stop().destroy();
        }
    }

    @Test
    public void castContextWithCastOpcoes() {
        start(true, false);
        CastManager c = p.castContext;
        // The player uses the shared cast instance and passes it to both cast buttons.
        assertSame(CastManager.getSharedInstance(ac.get()), c);
        assertEquals("CC1AD845", c.options.receiverId);
        assertSame(c, p.miniCastButton.castContext);
        assertSame(c, p.fullCastButton.castContext);
        assertEquals(VISIBLE, p.fullCastButton.getVisibility());
        assertTrue(c.sessions.listeners.contains(p.sessionListener));
    }

    @Test
    public void clickCastsPlayingChannel() {
        cast();
        assertEquals(1, p.exoPlayer.m0.e);
        assertEquals(VISIBLE, p.castingLabel.getVisibility());
        assertEquals("Transmitindo para TV da sala", p.castingLabel.getText().toString());
        // A channel is cast as a live stream of type 2 from its castUrl with start time -1.
        loaded("http://h/c.m3u8", 2, "video/mp4", "A", "s", -1);
    }

    @Test
    public void vodCastsAtPositionAndProgress() {
        start(true, false);
        js.playerAbrirVod("{'titulo':'F','subtitulo':'x','urls':['" + u + "f.ts'],'posicao':12}");
        shadowOf(getMainLooper()).idle();
        p.fullCastButton.performClick();
        // A VOD is cast from its own address as type 1, starting at posicao 12 s, that is 12000
        // ms.
        loaded(u + "f.ts", 1, "video/mp4", "F", "x", 12000);
        RemoteMediaClient c = p.getActiveSession().remoteMediaClient;
        c.position = 5000;
        c.duration = 60000;
        // After 60 s the remote position and duration, in milliseconds, are sent to the page as 5
        // and 60 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(PageShadow.scripts.contains(
            "window.Nativo&&Nativo._player({\"tipo\":\"progresso\",\"posicao\":5,\"duracao\":60})"));
    }

    @Test
    public void nothingLoadedWithoutAddress() {
        start(true, false);
        p.fullCastButton.performClick();
        // A channel without addresses loads nothing on the session.
        open("[{'titulo':'Z','urls':[]}]");
        assertNull(p.getActiveSession().remoteMediaClient.loaded);
    }

    @Test
    public void switchWhileCastingLoadsIt() {
        cast();
        // PiP is offered only while not casting.
        assertFalse(p.isPipSupported());
        p.rootView.findViewById(R.id.proximo).performClick();
        // Switching channels while casting loads the new channel; the uppercase .MKV still maps to
        // video/x-matroska.
        loaded(u + "b.MKV", 2, "video/x-matroska", "B", "t", -1);
        assertEquals(1, p.exoPlayer.m0.e);
    }

    @Test
    public void sessionEndResumesLocal() {
        cast();
        p.castContext.sessions.endSession();
        assertEquals(GONE, p.castingLabel.getVisibility());
        assertNotEquals(1, p.exoPlayer.m0.e);
        // Ending the session resumes locally with channel A's first address.
        assertEquals(u + "a", ((MediaItem) p.exoPlayer.items.get(0)).localConfiguration.uri.toString());
        assertTrue(p.isPipSupported());
    }

    @Test
    public void destroyRemovesListenerOrLogs() {
        start(true, false);
        CastSessions m = p.castContext.sessions;
        ac.pause().stop().destroy();
        assertFalse(m.listeners.contains(p.sessionListener));
        start(true, false);
        // The binder now throws, so removing the listener fails and is logged, while the WebView
        // is still destroyed.
        m.binder = new SessionManagerBinder(m) {
            public void transact(Parcel d, int c) throws RemoteException {
                throw new RemoteException();
            }
        };
        ac.pause().stop().destroy();
        assertTrue(m.listeners.contains(p.sessionListener));
        assertEquals("Unable to call removeSessionManagerListener on SessionManagerRemote.",
            ShadowLog.getLogsForTag("SessionManager").get(0).msg);
        assertTrue(shadowOf(ac.get().web).wasDestroyCalled());
    }
}
