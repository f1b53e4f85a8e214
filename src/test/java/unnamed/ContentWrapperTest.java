/*
 * Robolectric tests of ContentWrapper, which each test builds around a different target with a
 * selector byte and then drives through the matching interface: MIME guessing, OkHttp callbacks, a
 * content-info builder, track labels, menu and hover callbacks, a GMS connection-failure handler,
 * objects created by byte, and SwitchableTask. Callbacks write what they see into the shared log,
 * and each test compares log with the calls it expects, in order. Tests that use the main looper
 * go through idle(), so delayed work runs only when the test moves the clock forward.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.Uri;
import android.os.*;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.ActionMenuView;
import com.google.android.gms.common.internal.BaseGmsClient;
import java.io.*;
import java.net.*;
import java.time.Duration;
import java.util.*;
import okhttp3.*;
import okio.Okio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ContentWrapperTest {
    /**
     * JUnit makes a new instance for every test, so each test starts with an empty log.
     */
    List<Object> log = new ArrayList<>();

    /**
     * Moves the main looper's clock forward by ms and runs the tasks that fall due in that time.
     */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * OkHttp's Response.Builder.build() throws unless request, protocol, code and message are all
     * set, so this minimal 200 OK response sets them all.
     */
    Response resp(ResponseBody body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build();
    }

    /**
     * The value of on goes to BackCallback's constructor. The test relies on it to decide whether
     * the dispatcher counts this callback as enabled.
     */
    BackCallback cb(boolean on) {
        return new BackCallback(on) { public void handleBack() { log.add(this); } };
    }

    @Test
    public void guessMimeType() {
        // The FileNameMap is JVM-wide, so the finally block restores the saved map and other tests
        // are not affected.
        var old = URLConnection.getFileNameMap();
        // The test map knows only .m4a. The other results must come from ContentWrapper's own
        // rules: a.tar.GZ gives application/gzip even in upper case, and an unknown extension or
        // no extension gives text/plain.
        URLConnection.setFileNameMap(n -> n.endsWith(".m4a") ? "audio/mp4" : null);
        try {
            assertEquals("audio/mp4", ContentWrapper.guessMimeType("a.m4a"));
            assertEquals("application/gzip", ContentWrapper.guessMimeType("a.tar.GZ"));
            assertEquals("text/plain", ContentWrapper.guessMimeType("a.xyz"));
            assertEquals("text/plain", ContentWrapper.guessMimeType("LICENSE"));
        } finally {
            URLConnection.setFileNameMap(old);
        }
    }

    @Test
    public void httpCallback() throws IOException {
        // The callback logs the code and body on success and only the message on failure, so log
        // shows which path each call took.
        var w = new ContentWrapper(new ResponseCallback() {
            public void onResult(ParsedResponse r) { log.add(r.code + r.body); }
            public void onFailure(IOException e) { log.add(e.getMessage()); }
        }, (byte) 3);
        w.onResponse(null, resp(ResponseBody.create("corpo", (MediaType) null)));
        // Every read of this stream throws. As a body of unknown length (-1), it fails while
        // onResponse reads it, and the test expects that IOException ("lido") to reach onFailure
        // rather than escape.
        InputStream bad = new InputStream() { public int read() throws IOException { throw new IOException("lido"); } };
        w.onResponse(null, resp(ResponseBody.create(Okio.buffer(Okio.source(bad)), null, -1)));
        w.onFailure(null, new IOException("rede"));
        assertEquals(List.of("200corpo", "lido", "rede"), log);
    }

    @Test
    public void contentInfo() {
        var clip = ClipData.newPlainText("r", "t");
        // b is the builder. build().compat is expected to be another ContentWrapper with kind 20
        // that holds the same clip, source, flags, link and extras.
        var b = new ContentWrapper(clip, 3);
        var extras = new Bundle();
        var uri = Uri.parse("http://127.0.0.1/x");
        b.setLinkUri(uri);
        b.setExtras(extras);
        b.setFlagsCompat(1);
        var c = (ContentWrapper) b.build().compat;
        var info = c.getContentInfo();
        assertEquals(20, c.kind);
        assertSame(clip, c.getClip2());
        assertEquals(3, c.getSource2());
        assertEquals(1, c.getFlags2());
        assertEquals(uri, info.getLinkUri());
        // assertSame means the extras Bundle is expected to be passed by reference, not copied.
        assertSame(extras, info.getExtras());
        // The built value's toString wraps the platform ContentInfo string in
        // ContentInfoCompat{...}, while the builder's own toString must not mention ContentInfo.
        assertEquals("ContentInfoCompat{" + info + "}", c.toString());
        assertFalse(b.toString().contains("ContentInfo"));
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void trackNames() {
        // The pt-rBR qualifier on this test makes the resources resolve in Brazilian Portuguese,
        // so the expected labels are in Portuguese.
        var w = new ContentWrapper(RuntimeEnvironment.getApplication().getResources());
        // Labels join the language name and the role words with ", ". The language "und" adds no
        // name.
        assertEquals("Inglês, Alternativa, Comentários", w.getLanguageLabel(new TrackFormat("en", "L", 10)));
        assertEquals("Suplementar, Legendas ocultas", w.getLanguageLabel(new TrackFormat("und", "L", 68)));
        // An empty language with 0 leaves only the label "L". "und" with a null label gives the
        // empty string, not null.
        assertEquals("L", w.getLanguageLabel(new TrackFormat("", "L", 0)));
        assertEquals("", w.getLanguageLabel(new TrackFormat("und", null, 0)));
    }

    @Test
    public void menus() {
        MenuModel root = new MenuModel();
        SubMenuModel sub = new SubMenuModel(root, new MenuEntry());
        var p = new MenuPresenterBase();
        p.menu = root;
        p.callback = new MenuPresenterCallback() {
            public void onSelectionChanged(MenuModel m, boolean c) { log.add(root.closed + "" + c); }
            public boolean dispatchBack(MenuModel m) { log.add(m); return true; }
        };
        // This wrapper is expected to forward presenter events to p.callback.
        var w = new ContentWrapper(p, (byte) 2);
        // The callback logs root.closed followed by c. The expected "truetrue" means root was
        // already closed when the callback ran, so the wrapper closes the root menu before
        // forwarding.
        w.onSelectionChanged(sub, true);
        // Back on the root returns false without reaching the callback. Back on a submenu forwards
        // it, logs sub and returns the callback's true.
        assertFalse(w.dispatchBack(root));
        assertTrue(w.dispatchBack(sub));
        assertEquals(List.of("truetrue", sub), log);
        var v = new ActionMenuView();
        var mv = new ContentWrapper(v, (byte) 4);
        assertFalse(mv.hasActiveItems(root, null));
        var host = new MenuHost();
        // E and z hold the same ToolbarMenuCallbacks. Before this line both were unset, and
        // hasActiveItems gave false.
        v.E = v.z = new ToolbarMenuCallbacks(host);
        // One provider answers false and the other true, and hasActiveItems is expected to be
        // true.
        host.menuHostHelper.providers.addAll(List.of(new ProviderEntry(() -> false), new ProviderEntry(() -> true)));
        assertTrue(mv.hasActiveItems(root, null));
        mv.dismissMenu(sub);
        assertTrue(sub.closed);
    }

    @Test
    public void hoverTasks() {
        Handler h = new Handler(Looper.getMainLooper());
        var c = new HoverMenuController(h);
        MenuModel m1 = new MenuModel(), m2 = new MenuModel();
        c.entries.add(new MenuEntryRef(m1));
        c.entries.add(new MenuEntryRef(m2));
        var w = new ContentWrapper(c, (byte) 5);
        var e = new MenuEntry();
        h.post(() -> log.add("stale"));
        // Expanding m1 to e must not happen at 199 ms but must happen at exactly 200 ms, closing
        // the other entry m2. The plain post made earlier is expected to be dropped, so "stale"
        // never reaches log.
        w.postDelayed(m1, e);
        idle(199);
        assertNull(m1.expanded);
        idle(1);
        assertSame(e, m1.expanded);
        assertTrue(m2.closed);
        assertTrue(log.isEmpty());
        w.postDelayed(m2, e);
        // Cancelling m1 leaves m2's pending task in place, so m2 still expands after 200 ms.
        w.cancelPending(m1, null);
        idle(200);
        assertSame(e, m2.expanded);
        m1.expanded = null;
        w.postDelayed(m1, e);
        // When the task is cancelled right after it is posted, nothing runs, even after 300 ms.
        w.cancelPending(m1, null);
        idle(300);
        assertNull(m1.expanded);
    }

    @Test
    public void connectionFailed() {
        BaseGmsClient client = new BaseGmsClient();
        client.y = Set.of("s");
        var w = new ContentWrapper(client);
        // Status 0 is expected to reconnect once, requesting the very set y rather than a copy.
        w.onConnectionFailed(new ConnectionStatus(0));
        assertEquals(1, client.connects);
        assertSame(client.y, client.requested);
        // Status 7 with p unset changes nothing: connects stays 1 and log stays empty.
        w.onConnectionFailed(new ConnectionStatus(7));
        // Once p holds a FailureListener, a failing status goes to that listener with the same
        // object, and there is no reconnect.
        client.p = new Holder((FailureListener) log::add, (byte) 0);
        var s = new ConnectionStatus(7);
        w.onConnectionFailed(s);
        assertEquals(List.of(s), log);
        assertEquals(1, client.connects);
    }

    @Test
    public void builtTargets() {
        var list = new ContentWrapper((byte) 12);
        ((List<Object>) list.target).add("x");
        // This iterator is expected to cover a snapshot. Adding y afterwards neither shows up in
        // it nor throws ConcurrentModificationException.
        Iterator<?> it = list.iterator();
        ((List<Object>) list.target).add("y");
        assertEquals("x", it.next());
        assertFalse(it.hasNext());
        Context ctx = RuntimeEnvironment.getApplication();
        var cc = (ContextComponent) new ContentWrapper(new ContextHolder(ctx), (byte) 7).get();
        assertSame(ctx, cc.context);
        // The three kinds are checked through their product, 21 * 20 * 6 = 2520.
        assertEquals(21 * 20 * 6, cc.format.kind * cc.streamClass.kind * cc.kind);
        var src = new ContentWrapper((byte) 25);
        assertSame(src.target, ((ConfiguredSource) src.createSource()).settings);
        assertSame(SessionPolicy.DEFAULT, src.getDefaultMetadata(new MediaEntry(new Bundle())));
        // getInstance returns one shared object, and its kind is 0.
        assertSame(ContentWrapper.getInstance(), ContentWrapper.getInstance());
        assertEquals(0, ContentWrapper.getInstance().kind);
        Holder h = (Holder) new ContentWrapper((byte) 1).target;
        assertArrayEquals(new Element[] {ElementDefaults.BASE, ContentWrapper.DEFAULT_ELEMENT}, (Element[]) h.value);
        assertSame(Scheduler.INSTANCE, ((ScheduledClient) new ContentWrapper((byte) 18).target).scheduler);
        var pool = (TimedPool) new ContentWrapper((byte) 28).target;
        // The expected durations, in seconds, are 10, 300, 10 and 2.
        assertEquals(List.of(10L, 300L, 10L, 2L), Arrays.stream(pool.durations).map(Duration::getSeconds).toList());
    }

    @Test
    public void switchableTask() {
        OnBackPressedDispatcher d = new OnBackPressedDispatcher();
        BackCallback on = cb(true);
        // The dispatcher scans from the end. The last callback is disabled, so `on` is the one
        // that handles back.
        d.b.add(on);
        d.b.add(cb(false));
        for (byte k : new byte[] {0, 2}) {
            d.c = on;
            // For bytes 0 and 2, invoke returns UnitResult.INSTANCE and clears the in-progress
            // callback c.
            assertSame(UnitResult.INSTANCE, new SwitchableTask(d, k).invoke());
            assertNull(d.c);
        }
        d.c = on;
        new SwitchableTask(d, (byte) 1).invoke();
        assertNull(d.c);
        // Across the three invocations, `on` handles back exactly twice.
        assertEquals(List.of(on, on), log);
        ModelStore store = new ModelStore();
        StoredModel stale = new StoredModel();
        String key = "androidx.lifecycle.internal.SavedStateHandlesVM";
        store.models.put(key, stale);
        // The first invoke replaces the stale model under key with a new SavedStateHandlesModel
        // and clears the old one. The second invoke returns that same model.
        SwitchableTask t = new SwitchableTask((StoreOwner) () -> store, (byte) 3);
        Object m = t.invoke();
        assertTrue(m instanceof SavedStateHandlesModel && stale.cleared);
        assertSame(m, store.models.get(key));
        assertSame(m, t.invoke());
    }
}
