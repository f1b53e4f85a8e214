/*
 * Robolectric tests for the JavascriptBridge's native services: device info, HTTP requests relayed
 * for the page, opening links, quitting, player calls from other threads, and app updates. A local
 * HTTPS server uses a self-signed certificate that the JVM is told to trust, and serves APKs built
 * with aapt plus broken or missing files. Results come back as scripts evaluated in the WebView,
 * so tests poll PageShadow.scripts while idling the main looper.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.*;
import java.io.File;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.function.BooleanSupplier;
import javax.net.ssl.*;
import net.tormerex.app.*;
import okhttp3.Call;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class BridgeTest {
    /**
     * Maps request paths to the bytes the server returns; filled once for the whole class.
     */
    static final Map<String, byte[]> F = new HashMap<>();
    static Path dir;
    MainActivity a;
    JavascriptBridge b;
    HttpsServer s;
    String u;

    static void run(String... cmd) throws Exception {
        new ProcessBuilder(cmd).directory(dir.toFile()).start().waitFor();
    }

    /**
     * Builds a minimal APK holding only a manifest with the given package and version code, using
     * the system aapt and framework resources.
     */
    static byte[] apk(String pkg, int v) throws Exception {
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:a=\"http://schemas.android.com/apk/res/android\" package=\""
            + pkg + "\" a:versionCode=\"" + v + "\"/>");
        run("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "o.apk");
        return Files.readAllBytes(dir.resolve("o.apk"));
    }

    @BeforeClass
    public static void tls() throws Exception {
        dir = Files.createTempDirectory("b");
        run("keytool", "-genkeypair", "-keyalg", "EC", "-dname", "CN=t",
            "-ext", "SAN=ip:127.0.0.1", "-keystore", "k.p12", "-storepass", "senha1");
        System.setProperty("javax.net.ssl.trustStore", dir + "/k.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "senha1");
        // /bom is this app at version 16, /igual at 15, /outro another package; /lixo is not an
        // APK and /quebrado is 99 zero bytes.
        F.put("/bom", apk("net.tormerex.app", 16));
        F.put("/igual", apk("net.tormerex.app", 15));
        F.put("/outro", apk("net.outro", 16));
        F.put("/lixo", "lixo".getBytes());
        F.put("/quebrado", new byte[99]);
    }

    @Before
    public void setUp() throws Exception {
        PageShadow.scripts.clear();
        char[] pw = "senha1".toCharArray();
        var kmf = KeyManagerFactory.getInstance("PKIX");
        kmf.init(KeyStore.getInstance(new File(dir + "/k.p12"), pw), pw);
        var tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(tls));
        s.createContext("/", x -> {
            String p = x.getRequestURI().getPath(), in = new String(x.getRequestBody().readAllBytes());
            // /lento never sends headers, so only a client timeout or cancel ends the request.
            if (p.equals("/lento")) return;
            byte[] out = p.equals("/eco") ? (x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("X-A") + " " + in).getBytes() : F.get(p);
            // /eco answers 202 and echoes method, X-A header and body. /quebrado announces 999
            // bytes but writes only 99, so the body ends early. Unknown paths get 404 with no
            // body.
            x.sendResponseHeaders(out == null ? 404 : p.equals("/eco") ? 202 : 200, out == null ? -1 : p.equals("/quebrado") ? 999 : out.length);
            if (out != null) x.getResponseBody().write(out);
            x.close();
        });
        s.start();
        u = "https://127.0.0.1:" + s.getAddress().getPort();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        b = (JavascriptBridge) shadowOf(a.web).getJavascriptInterface("OnlNative");
    }

    @After
    public void stop() {
        s.stop(0);
    }

    static void until(BooleanSupplier c) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !c.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean saw(String s) {
        return ("" + PageShadow.scripts).contains(s);
    }

    /**
     * Single quotes are turned into double quotes so test JSON stays readable. The bridge signals
     * a stored response through _resposta, and pegar then fetches it.
     */
    JSONObject ask(String json) throws Exception {
        PageShadow.scripts.clear();
        b.http("", json.replace('\'', '"'));
        until(() -> PageShadow.scripts.contains("window.Nativo&&Nativo._resposta(\"\")"));
        return new JSONObject(b.pegar(""));
    }

    /**
     * Opens and closes a socket to get a port where nothing listens, so connections are refused.
     */
    static String closed() throws Exception {
        ServerSocket s = new ServerSocket(0);
        s.close();
        return "https://127.0.0.1:" + s.getLocalPort() + "/";
    }

    /**
     * Each install attempt is seen as a broadcast intent, so their count is the number of
     * installs.
     */
    int installs() {
        return shadowOf(a.getApplication()).getBroadcastIntents().size();
    }

    @Test
    public void info() throws Exception {
        Set<String> k = new HashSet<>();
        new JSONObject(b.info()).keys().forEachRemaining(k::add);
        assertEquals(Set.of("device_id", "modelo", "android", "versao_app", "loja", "painel", "painel_reserva", ""), k);
    }

    @Test
    public void http() throws Exception {
        JSONObject r = ask("{'url':'" + u + "/eco','metodo':'post','headers':{'X-A':'1'},'corpo':'oi'}");
        assertEquals(202, r.getInt("status"));
        assertEquals("POST 1 oi", r.getString("corpo"));
        assertTrue(r.has("tempoMs"));
        // A response can be read only once; a second pegar reports there is none.
        assertTrue(b.pegar("").contains("sem resposta"));
        assertEquals("PUT null ", ask("{'url':'" + u + "/eco','metodo':'PUT'}").getString("corpo"));
        // A malformed request is answered later, never inside the call itself.
        b.http("x", "{");
        assertTrue(b.responses.isEmpty());
        // Failures come back as status 0 with erro holding the parser message, the host, or
        // timeout when timeoutMs runs out.
        for (String[] c : new String[][] {{"{", "End of input"}, {"{'url':'" + closed() + "'}", "127.0.0.1"},
            {"{'url':'" + u + "/lento','timeoutMs':300}", "timeout"}}) {
            r = ask(c[0]);
            assertEquals(0, r.getInt("status"));
            assertTrue(r.getString("erro").contains(c[1]));
        }
    }

    @Test
    public void abrirLink() {
        // Only the https link opens a VIEW intent; the http one is dropped.
        b.abrirLink("http://wa.me/1");
        b.abrirLink("https://wa.me/5511");
        idle();
        var i = shadowOf(a).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW https://wa.me/5511", i.getAction() + " " + i.getDataString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void sair() {
        b.sair();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void player() throws Exception {
        // Player calls from a background thread are posted to the main looper, so nothing changes
        // until it idles; margins are kept as the raw value 7.
        Thread t = new Thread(() -> { b.playerPosicionar("{\"\":7}"); b.playerProporcao("3"); });
        t.start();
        t.join();
        assertEquals(0, a.player.fullResizeMode);
        idle();
        assertEquals(3, a.player.fullResizeMode);
        assertEquals(7, a.player.marginLeft);
    }

    @Test
    public void updateErrors() throws Exception {
        File apk = b.updater.apkFile();
        // Each bad case must report its own message and leave neither the APK nor its .parcial
        // file behind.
        for (String[] c : new String[][] {{"http://127.0.0.1/bom", "inválido"}, {"https:///bom", "inválido"},
            {u + "/nada", "(404)"}, {u + "/quebrado", "interrompido"}, {u + "/lixo", "APK válido"},
            {u + "/outro", "deste aplicativo"}, {closed(), "Verifique"}}) {
            PageShadow.scripts.clear();
            b.atualizarApp(c[0]);
            until(() -> saw(c[1]));
            assertFalse(apk.exists() || new File(apk + ".parcial").exists());
        }
    }

    @Test
    public void updatePermission() throws Exception {
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(false);
        // A version 15 APK is refused as not newer than the installed one.
        b.atualizarApp(u + "/igual");
        until(() -> saw("mais nova"));
        Files.write(b.updater.apkFile().toPath(), F.get("/bom"));
        // With a valid APK already on disk it is reused without downloading; lacking install
        // permission, the unknown-sources settings screen opens instead.
        b.atualizarApp(u + "/nada");
        assertEquals("package:net.tormerex.app#Intent;action=android.settings.MANAGE_UNKNOWN_APP_SOURCES;end",
            shadowOf(a).getNextStartedActivity().toUri(0));
        assertTrue(saw("permissao"));
        assertEquals(0, installs());
    }

    @Test
    public void updateInstalls() throws Exception {
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        File apk = b.updater.apkFile();
        Files.write(apk.toPath(), F.get("/lixo"));
        b.atualizarApp(u + "/lento");
        Call slow = (Call) b.updater.downloadCall;
        // A new update cancels the download still pending for /lento and replaces the leftover
        // junk file.
        b.atualizarApp(u + "/bom");
        until(() -> installs() == 1);
        assertTrue(slow.isCanceled());
        assertTrue(saw("\"pct\":100"));
        assertArrayEquals(F.get("/bom"), Files.readAllBytes(apk.toPath()));
        assertFalse(new File(apk + ".parcial").exists() || saw("erro"));
        Object done = b.updater.downloadCall;
        // Once the file is valid, another request installs it at once without starting a new
        // download call.
        b.atualizarApp(u + "/nada");
        assertEquals(2, installs());
        assertSame(done, b.updater.downloadCall);
    }
}
