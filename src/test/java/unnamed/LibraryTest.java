/*
 * Robolectric tests for many small parts: a palette builder, parcel, dialog, notification and
 * playback helpers, a linked buffer segment, Base64, a magic-header extractor, track candidates, a
 * live offset controller, lite messages and a PRIV frame. The test class implements OutputSink,
 * TrackSink, IntListener and SampleStream itself, so the code under test calls back into this
 * object. Each callback appends to log, and the tests compare log with the exact call sequence
 * they expect.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.NotificationBuilderHelper.*;

import android.app.*;
import android.graphics.Bitmap;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest implements OutputSink, TrackSink, IntListener, SampleStream {
    List<Object> log = new ArrayList<>();

    /**
     * Every track the extractor creates is this object, so all format and sample calls land in
     * log.
     */
    public TrackSink createTrack(int i, int t) { return this; }
    public void finishTracks() { log.add("end"); }
    public void setSeekMap(UnseekableMap m) { log.add(m.getClass()); }
    public void format(FormatBuilder f) { log.add(f.containerMimeType + f.sampleMimeType); }
    /**
     * Reads up to n bytes into a throwaway array and returns the number actually read.
     */
    public int sampleData(ExtractorSource in, int n, boolean e) { return in.read(new byte[n], 0, n); }
    /**
     * Logs t + f + s + o as one long. The extractor test compares these sums with 3001 and 1977.
     */
    public void sampleMetadata(long t, int f, int s, int o, Object c) { log.add(t + f + s + o); }
    /**
     * Primary values are logged as they are and secondary values negated, so a log such as [6, -9]
     * shows which method ran.
     */
    public void onPrimaryValue(int v) { log.add(v); }
    public void onSecondaryValue(int v) { log.add(-v); }
    /**
     * This minimal SampleStream is always ready, never reports an error, and reads or skips
     * nothing.
     */
    public boolean isReady() { return true; }
    public void maybeThrowError() {}
    public int read(FormatCarrier f, InputBuffer b, int r) { return 0; }
    public int skipData(long p) { return 0; }

    @Test
    public void palette() {
        // A 200x200 bitmap gets 20000 pixels of a, 10000 of b, 6000 of c and 4000 white (-1),
        // filled row by row through y % 200 and y / 200.
        int a = 0xFFFF3333, b = 0xFFE02020, c = 0xFF403830, total = 0;
        var bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40000; y++) bmp.setPixel(y % 200, y / 200, y < 20000 ? a : y < 30000 ? b : y < 36000 ? c : -1);
        var pb = new PaletteBuilder(bmp);
        var p = pb.generate();
        for (Object s : p.swatches) total += ((ColorSwatch) s).population;
        // The swatch populations add up to fewer than 12544, well below the 40000 pixels, so
        // generate() counts fewer pixels than the bitmap holds. a fills half the image and must be
        // dominant.
        assertTrue(total < 12544 && p.dominantSwatch.rgb == a);
        // Selected swatches are read in the map's order, with a null entry logged as 0.
        for (Object s : p.selectedSwatches.values()) log.add(s == null ? 0 : ((ColorSwatch) s).rgb);
        assertEquals(List.of(a, b, 0, 0, 0, c), log);
        pb.maxColors = 2;
        p = pb.generate();
        for (Object s : p.swatches) total -= ((ColorSwatch) s).population;
        // With maxColors 2 there are exactly two swatches, and their populations add up to the
        // same total as before, since total returns to 0.
        assertTrue(total == 0 && p.swatches.size() == 2);
    }

    @Test
    public void androidParts() {
        var p = android.os.Parcel.obtain();
        // The int 7 written after the parcelable reads back as 7 only if the creator consumed
        // exactly the parcelable's bytes.
        new BooleanParcelable(true).writeToParcel(p, 0);
        p.writeInt(7);
        p.setDataPosition(0);
        assertTrue(BooleanParcelable.CREATOR.createFromParcel(p).value && p.readInt() == 7);
        var host = new DialogHost() {
            public void onDismiss(Dialog d) { log.add(d); }
        };
        var l = new DialogDismissListener(host);
        // With no dialog on the host, nothing is forwarded. Once host.dialog is set, the host's
        // dialog is forwarded instead of the null argument.
        l.onDismiss(null);
        var app = org.robolectric.RuntimeEnvironment.getApplication();
        host.dialog = new Dialog(app);
        l.onDismiss(null);
        assertEquals(List.of(host.dialog), log);
        var nb = new Notification.Builder(app, "c");
        var r = new android.widget.RemoteViews(app.getPackageName(), 1);
        setCustomContentView(nb, r);
        setCustomBigContentView(nb, r);
        setCustomHeadsUpContentView(nb, r);
        var n = setRemoteInputHistory(nb, new CharSequence[]{"h"}).build();
        // The built notification must hold the same RemoteViews object in all three slots and keep
        // the reply history under EXTRA_REMOTE_INPUT_HISTORY.
        assertTrue(n.contentView == r && n.bigContentView == r && n.headsUpContentView == r
                && n.extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY)[0].equals("h"));
        assertTrue(setAllowGeneratedReplies(new Notification.Action.Builder(null, "t", null), true).build().getAllowGeneratedReplies());
        var ps = new android.media.session.PlaybackState.Builder();
        PlaybackStateHelper.setExtras(ps, n.extras);
        assertSame(n.extras, PlaybackStateHelper.getExtras(ps.build()));
    }

    @Test
    public void bufferSegment() {
        BufferSegment a = new BufferSegment(), b = new BufferSegment();
        // A lone segment points to itself both ways, forming a ring of one.
        a.next = a.previous = a;
        a.linkAfter(b);
        // With two nodes in the ring, each is both next and previous of the other.
        assertTrue(a.next == b && b.next == a && a.previous == b && b.previous == a);
        // unlink returns a and leaves it alone in the ring again.
        assertTrue(b.unlink() == a && a.next == a && a.previous == a);
        var src = new BufferSegment("hello".getBytes(), 0, 5, false);
        // a holds 2190 bytes starting at 6000, with 9 first. It cannot take 3 more after limit
        // 8190, so appendTo moves its bytes to the start: 2190 + 3 = 2193, with the third byte of
        // "hello", 'l', at index 2192.
        a.position = 6000;
        a.limit = 8190;
        a.data[6000] = 9;
        src.appendTo(a, 3);
        assertTrue(a.position == 0 && a.limit == 2193 && a.data[0] == 9 && a.data[2192] == 'l' && src.position == 3);
        var copy = a.sharedCopy();
        // Both segments are marked shared over one array, and the copy keeps limit 2193.
        assertTrue(a.shared && copy.shared && copy.data == a.data && copy.limit == 2193);
        a.limit = 8190;
        // With position 0 and limit 8190, 3 bytes no longer fit and appendTo throws
        // IllegalArgumentException. 1 byte fits and lands at 8190.
        assertThrows(IllegalArgumentException.class, () -> src.appendTo(a, 3));
        // Appending into src, built with false as its last argument, throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> a.appendTo(src, 1));
        src.appendTo(a, 1);
        assertEquals('l', a.data[8190]);
    }

    @Test
    public void base64() {
        byte[] in = {-5, -1, 97, 98, 99};
        // Lengths 0 to 5 cover every remainder mod 3, and -5 and -1 have their high bit set. The
        // standard alphabet must match java.util.Base64 with padding, and the URL-safe one without
        // padding.
        for (int n = 0; n < 6; n++) {
            byte[] d = Arrays.copyOf(in, n);
            assertEquals(java.util.Base64.getEncoder().encodeToString(d), Base64.encode(d, true, Base64.STANDARD_ALPHABET));
            assertEquals(java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(d), Base64.encode(d, false, Base64.URL_SAFE_ALPHABET));
        }
    }

    @Test
    public void extractor() {
        // The input holds 3000 bytes: the magic bytes 0x12 0x34, then zeros.
        byte[] d = Arrays.copyOf(new byte[]{0x12, 0x34}, 3000);
        var x = new MagicHeaderExtractor(0x1234, " Image/PNG", 2);
        // sniff compares the first 2 bytes with the magic value, so 0x1235 must fail.
        assertTrue(x.sniff(new PeekableInput(d)) && !new MagicHeaderExtractor(0x1235, "", 2).sniff(new PeekableInput(d)));
        x.init(this);
        var in = new PeekableInput(d);
        while (x.read(in, null) == 0) ;
        x.seek(7, 0);
        // After a seek to a nonzero position on finished input, read gives -1 at once.
        assertEquals(-1, x.read(in, null));
        x.seek(0, 0);
        x.read(in = new PeekableInput(d), null);
        x.seek(7, 0);
        while (x.read(in, null) == 0) ;
        // log shows the format, the end of tracks and the seek map only once, so the second run
        // after seek(0, 0) does not emit them again.
        assertEquals(List.of("image/pngimage/png", "end", UnseekableMap.class, 3001L, 1977L), log);
    }

    @Test
    public void trackCandidates() {
        var p = new SelectionParameters();
        var g = new TrackGroupData(3);
        var l = new ChunkSourceFactory(new TrackSelectorImpl(), p, true, new int[]{8, 16}).create(1, g, new int[]{4, 3, 2});
        assertEquals(3, l.size());
        for (int i = 0; i < 3; i++) {
            var c = (TrackCandidate) l.get(i);
            // One candidate is expected per track, at indexes 0 to 2, with format support taken
            // from {4, 3, 2}, adaptation support 16 for renderer 1, and the same parameters
            // object.
            assertTrue(c.rendererIndex == 1 && c.group == g && c.trackIndex == i && c.optionEnabled
                    && c.formatSupport == 4 - i && c.adaptationSupport == 16 && c.predicate.parameters == p);
        }
    }

    @Test
    public void smallOnes() {
        // u is Long.MIN_VALUE + 1.
        long u = -9223372036854775807L;
        var c = new LiveOffsetController(1, 2);
        c.minTargetOffsetUs = 1000;
        c.maxTargetOffsetUs = 3000;
        // Each case lists media target, override and expected target. 500 is raised to the minimum
        // 1000, and 5000 is lowered to the maximum 3000. Override 500 wins over 2000 and is raised
        // to 1000. With media u the result stays u whatever the override.
        long[][] cases = {{500, u, 1000}, {5000, u, 3000}, {2000, 500, 1000}, {u, 9000, u}, {u, 9000, u}};
        for (long[] k : cases) {
            c.mediaTargetOffsetUs = k[0];
            c.overrideTargetOffsetUs = k[1];
            c.smoothedOffsetUs = 5;
            c.updateTargetOffset();
            assertTrue(c.idealTargetOffsetUs == k[2] && c.currentTargetOffsetUs == k[2]);
            // smoothedOffsetUs resets to u whenever the target changes. The last case repeats the
            // previous target u, so the value 5 survives.
            assertEquals(k == cases[4] ? 5 : u, c.smoothedOffsetUs);
        }
        assertEquals(0, getPriority());
        var o = new ProgressOwner();
        var st = new ListenerState();
        o.session.state = st;
        new ProgressRunnable(o, 5, (byte) 0).run();
        st.listener = this;
        new ProgressRunnable(o, 6, (byte) 0).run();
        new ProgressRunnable(o, 9, (byte) 2).run();
        // Value 5 is missing from log because no listener was set yet. Byte 0 sends 6 to
        // onPrimaryValue, and byte 2 sends 9 to onSecondaryValue, logged as -9.
        assertEquals(List.of(6, -9), log);
    }

    @Test
    public void messages() throws Exception {
        var b = ItemsMessage.newBuilder();
        var m = (ItemsMessage) b.instance;
        var s = new SettingsMessage();
        m.setSettings(s);
        m.addAllItems(new ArrayList<>(List.of(new ItemKind(3), new ItemKind(7))));
        // settings_ and items_ are read through reflection, so this check depends on those exact
        // field names.
        var f = ItemsMessage.class.getDeclaredField("settings_");
        var g = ItemsMessage.class.getDeclaredField("items_");
        f.setAccessible(true);
        g.setAccessible(true);
        var items = (IntArrayList) g.get(m);
        // The items are stored as their ints, 3 and 7, in a mutable IntArrayList.
        assertTrue(f.get(m) == s && items.isMutable && items.length == 2 && items.values[1] == 7);
        for (var x : List.of(m, new ObjectMessage(), new StringPairMessage(), new ProtoMessage())) {
            var d = LiteMessage.DEFAULT_INSTANCES.get(x.getClass());
            var mb = (BaseMessageBuilder) x.dynamicMethod(5, null);
            // For every message type, the codes passed to dynamicMethod must give a new builder
            // over a fresh instance, the registered default instance, the byte 1, and message info
            // for that default.
            assertTrue(d == x.dynamicMethod(6, null) && (byte) x.dynamicMethod(1, null) == 1
                    && d == ((MessageInfo) x.dynamicMethod(3, null)).defaultInstance && mb.defaultInstance == d
                    && mb.instance.getClass() == x.getClass() && mb.instance != d);
        }
        var z = new GrowableProtoList();
        LiteMessageBase.addAll(new ArrayList<>(List.of("a", "b")), z);
        // A null element makes addAll throw with its index. z still holds only a and b afterwards,
        // so the call that failed leaves nothing behind, not even "c".
        var e = assertThrows(NullPointerException.class, () -> LiteMessageBase.addAll(new ArrayList<>(Arrays.asList("c", null)), z));
        assertEquals("Element at index 1 is null.", e.getMessage());
        assertEquals(List.of("a", "b"), z);
    }

    @Test
    public void privateFrame() {
        PrivateFrame f = new PrivateFrame("o", new byte[]{1, 2}), g = new PrivateFrame("o", new byte[]{1, 2}), h = new PrivateFrame("p", g.data);
        // Equality and hash depend on the owner and the contents of data, not on the array's
        // identity. toString shows only the owner.
        assertTrue(f.equals(g) && f.hashCode() == g.hashCode() && f.hashCode() != h.hashCode());
        assertFalse(f.equals(h) || f.equals(new PrivateFrame("o", new byte[]{1})) || f.equals(null) || f.equals("o"));
        assertEquals("PRIV: owner=o", f.toString());
    }
}
