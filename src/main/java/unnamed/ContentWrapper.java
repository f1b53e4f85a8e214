/*
 * Adapts one target object to many unrelated callback, builder and menu interfaces. Each interface
 * method casts the target field to the type it expects and delegates to it, so a wrapper works
 * only for the methods that match the object it was built with. The kind byte, set by every
 * constructor, decides what the byte constructor creates and which branch onResponse, onFailure
 * and toString take. Kind 9 streams an update APK into a partial file and reports progress and
 * errors as JSON events. Other kinds pass HTTP results to a ResponseCallback. A process-wide
 * instance is created lazily by getInstance.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import net.tormerex.app.MainActivity;
import net.tormerex.app.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ContentWrapper implements MenuPresenterCallback, MenuBuilderCallback, PageCallback,
    ConnectionCallback, ItemSource, MenuHoverListener, InstanceProvider, ContentBuilder, ContentCompat,
    Callback, SourceFactory {

    /**
     * Created on first use by getInstance, with kind 0 and no target.
     */
    public static ContentWrapper instance;
    public static final Options DEFAULT_OPTIONS = new Options(0, false, false, 0, 0);
    public static final TaggedElement DEFAULT_ELEMENT = new TaggedElement((byte) 27);
    /**
     * The delegate that every interface method casts. A call whose interface does not match this
     * object's real type fails with ClassCastException.
     */
    public Object target;
    /**
     * Selects behavior: 9 is the update download, 13 a connection client, 19 a content builder, 20
     * a content info, 26 Resources. The byte constructor handles further values.
     */
    public final byte kind;

    public ContentWrapper(byte kind) {
        this.kind = kind;
        // Only kinds 1, 12, 18, 22, 25 and 28 create a target here. Any other kind, including the
        // 0 used by getInstance, leaves target null.
        switch (kind) {
            case 1:
                int flags = InitFlags.value;
                Element[] elements = {ElementDefaults.BASE, DEFAULT_ELEMENT};
                Holder holder = new Holder(elements, (byte) 24);
                Charset charset = Charsets.DEFAULT;
                this.target = holder;
                break;
            case 12:
                this.target = new CopyOnWriteArrayList();
                break;
            case 18:
                TimeUnit unit = TimeUnit.MINUTES;
                Scheduler scheduler = Scheduler.INSTANCE;
                scheduler.getClass();
                ScheduledClient client = new ScheduledClient(scheduler);
                this.target = client;
                break;
            case 22:
                this.target = new Object();
                break;
            case 25:
                this.target = new SourceSettings();
                break;
            case 28:
                int units = TimeConfig.units;
                this.target = new TimedPool(Scheduler.INSTANCE, Durations.of(10), Durations.of(300), Durations.of(10), Durations.of(2));
                break;
            default:
                break;
        }
    }

    public ContentWrapper(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public static SourceBundle create(SourceConfig config) {
        new SourceSettings();
        config.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Both the static synchronized modifier and the inner block lock on the class, so concurrent
     * first calls still create only one instance.
     */
    public static synchronized ContentWrapper getInstance() {
        ContentWrapper share;
        synchronized (ContentWrapper.class) {
            share = ContentWrapper.instance;
            if (share == null) {
                share = new ContentWrapper((byte) 0);
                ContentWrapper.instance = share;
            }
        }
        return share;
    }

    /**
     * Asks the platform's name-based table first. Only when that returns null does it fall back to
     * the lowercase text after the last dot. For example, "Song.OPUS" with no platform match
     * becomes "opus" and maps to audio/ogg. A name with no dot, or an unknown extension, yields
     * text/plain, so null is never returned.
     */
    public static String guessMimeType(String path) {
        String mime = URLConnection.guessContentTypeFromName(path);
        if (mime == null) {
            int dotIndex = path.lastIndexOf('.');
            if (dotIndex != -1) {
                String lowerCase = path.substring(dotIndex + 1).toLowerCase();
                lowerCase.getClass();
                mime = switch (lowerCase) {
                    case "flac" -> "audio/flac";
                    case "mpeg", "mpg" -> "video/mpeg";
                    case "wav" -> "audio/wav";
                    case "html", "htm", "shtm", "ehtml", "shtml" -> "text/html";
                    case "jpg", "jpeg", "jfif", "pjpeg", "pjp" -> "image/jpeg";
                    case "js", "mjs" -> "text/javascript";
                    case "xhtml", "xhtm", "xht" -> "application/xhtml+xml";
                    case "tif", "tiff" -> "image/tiff";
                    case "m4a" -> "audio/x-m4a";
                    case "gz", "tgz" -> "application/gzip";
                    case "opus", "oga", "ogg" -> "audio/ogg";
                    case "json" -> "application/json";
                    case "bmp" -> "image/bmp";
                    case "webp" -> "image/webp";
                    case "mht", "mhtml" -> "multipart/related";
                    case "webm" -> "video/webm";
                    case "woff" -> "application/font-woff";
                    case "m4v", "mp4" -> "video/mp4";
                    case "xml" -> "text/xml";
                    case "svg", "svgz" -> "image/svg+xml";
                    case "mp3" -> "audio/mpeg";
                    case "wasm" -> "application/wasm";
                    case "pdf" -> "application/pdf";
                    case "ico" -> "image/x-icon";
                    case "zip" -> "application/zip";
                    case "png" -> "image/png";
                    case "ogv", "ogm" -> "video/ogg";
                    case "css" -> "text/css";
                    case "apng" -> "image/apng";
                    case "gif" -> "image/gif";
                    default -> null;
                };
            } else {
                mime = null;
            }
        }
        return mime != null ? mime : "text/plain";
    }

    @Override
    public void onSelectionChanged(MenuModel parent, boolean closing) {
        if (parent instanceof SubMenuModel) {
            ((SubMenuModel) parent).parentMenu.rootMenu().close(false);
        }
        MenuPresenterCallback factory = ((MenuPresenterBase) this.target).callback;
        if (factory != null) {
            factory.onSelectionChanged(parent, closing);
        }
    }

    @Override
    public void onResponse(Call update, Response response) throws IOException {
        try {
            switch (this.kind) {
                case 9: {
                    AppUpdater bridge = (AppUpdater) this.target;
                    ResponseBody body = response.body();
                    try {
                        // A non-2xx status sends an error event that includes the status code, and
                        // nothing is written to disk.
                        if (!response.isSuccessful()) {
                            JSONObject jSONObject = new JSONObject()
                                .put("tipo", "erro")
                                .put("mensagem",
                                    "Atualização não encontrada no servidor (" +
                                    response.code() + ").");
                            jSONObject.getClass();
                            bridge.sendEvent(jSONObject);
                        } else {
                            // This is -1 when the server sends no length. The percentage below
                            // then stays at -1, so only one progress event is sent.
                            long total = body.contentLength();
                            // Bytes go to a sibling file first, so the existing APK is replaced
                            // only after the download passes inspection.
                            final File part = new File(bridge.apkFile().getParentFile(), "update.apk.parcial");
                            boolean complete = false;
                            try {
                                final InputStream source = body.source().inputStream();
                                try {
                                    final FileOutputStream output = new FileOutputStream(part);
                                    try {
                                        // Copy into the partial file, reporting progress whenever the percentage changes.
                                        byte[] data = new byte[65536];
                                        long downloaded = 0;
                                        int lastPercent = -1;
                                        while (true) {
                                            int sourceCopy = source.read(data);
                                            if (sourceCopy < 0) {
                                                break;
                                            }
                                            output.write(data, 0, sourceCopy);
                                            downloaded += sourceCopy;
                                            // Downloads above 80 MiB are rejected.
                                            if (downloaded > 83886080L) {
                                                throw new IOException("arquivo grande demais");
                                            }
                                            // Example: total 2,000,000 and downloaded 65,536 give
                                            // 6,553,600 / 2,000,000 = 3. Further events go out
                                            // only when this whole-number value changes, which
                                            // limits events to about 101 for a known length.
                                            int percent = total > 0 ? (int) (((downloaded * 100) / total)) : -1;
                                            if (percent != lastPercent) {
                                                JSONObject jSONObject2 = new JSONObject()
                                                    .put("tipo", "progresso")
                                                    .put("pct", percent);
                                                jSONObject2.getClass();
                                                bridge.sendEvent(jSONObject2);
                                                lastPercent = percent;
                                            }
                                        }
                                    } catch (Throwable e) {
                                        // Closes the stream while keeping the original error and
                                        // rethrows it. An IOException then reaches the handler
                                        // below, which deletes the partial file.
                                        Closeables.closeFinally(output, e);
                                        throw e;
                                    }
                                    output.close();
                                } catch (Throwable e) {
                                    Closeables.closeFinally(source, e);
                                    throw e;
                                }
                                source.close();
                                // Reached only after both streams are closed without error, so a
                                // truncated file is never inspected.
                                complete = true;
                            } catch (IOException e) {
                                part.delete();
                                JSONObject jSONObject4 = new JSONObject().put("tipo", "erro").put("mensagem", "O download foi interrompido. Tente de novo.");
                                jSONObject4.getClass();
                                bridge.sendEvent(jSONObject4);
                            }
                            if (complete) {
                                // A null message from inspectApk means success; anything else is sent
                                // to the bridge as the error text.
                                String msg = bridge.inspectApk(part);
                                if (msg != null) {
                                    part.delete();
                                    JSONObject jSONObject3 = new JSONObject()
                                        .put("tipo", "erro")
                                        .put("mensagem", msg);
                                    jSONObject3.getClass();
                                    bridge.sendEvent(jSONObject3);
                                } else {
                                    // The old APK is deleted before the rename, because the target
                                    // file must not exist for the rename. The follow-up task then
                                    // runs on the activity's UI thread.
                                    bridge.apkFile().delete();
                                    part.renameTo(bridge.apkFile());
                                    ((MainActivity) bridge.activity).runOnUiThread(new TaskRunnable(bridge, (byte) 2));
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Closeables.closeFinally(response, e);
                        throw e;
                    }
                    // The response is closed here on the normal path. The catch above closes it
                    // when an error propagates.
                    response.close();
                    return;
                }
                default: {
                    ResponseCallback go = (ResponseCallback) this.target;
                    ParsedResponse parsed;
                    try {
                        // A parse failure is reported through onFailure, and onResult is not
                        // called for that response.
                        parsed = ResponseParser.parse(response);
                    } catch (IOException e2) {
                        go.onFailure(e2);
                        return;
                    }
                    go.onResult(parsed);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as JSONException from put, leave this callback with
            // their original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new ContentWrapper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void setFlags(int i) {

    }

    @Override
    public boolean hasActiveItems(MenuModel menu, MenuItem item) {
        MenuItemClickListener actualPopup = ((ActionMenuView) this.target).E;
        boolean value = false;
        if (actualPopup != null) {
            for (ProviderEntry entry : (CopyOnWriteArrayList<ProviderEntry>) ((ToolbarMenuCallbacks) actualPopup).owner.menuHostHelper.providers) {
                if (entry.provider.handleSelected()) {
                    value = true;
                    break;
                }
            }
        }
        return value;
    }

    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.target).context;
        TaggedElement format = new TaggedElement((byte) 21);
        TaggedOption streamClass = new TaggedOption((byte) 20);
        return new ContextComponent(context, format, streamClass, (byte) 6);
    }

    @Override
    public void cancelPending(MenuModel parent, MenuItem item) {
        ((HoverMenuController) this.target).handler.removeCallbacksAndMessages(parent);
    }

    @Override
    public void onConnectionFailed(ConnectionStatus result) {
        boolean flag = result.statusCode == 0;
        com.google.android.gms.common.internal.BaseGmsClient client = (com.google.android.gms.common.internal.BaseGmsClient) this.target;
        if (flag) {
            client.h(null, client.y);
            return;
        }
        Holder holder = client.p;
        if (holder != null) {
            ((FailureListener) holder.value).onFailed(result);
        }
    }

    @Override
    public Iterator iterator() {
        return ((Iterable) this.target).iterator();
    }

    @Override
    public void setDefaultFlag(int i) {

    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setScale(int i, float f) {

    }

    @Override
    public boolean dispatchBack(MenuModel menu) {
        boolean bool = false;
        MenuPresenterBase dropdownBackPressHandler = (MenuPresenterBase) this.target;
        if (menu != dropdownBackPressHandler.menu) {
            MenuEntry item = ((SubMenuModel) menu).item;
            MenuPresenterCallback actualCallback = dropdownBackPressHandler.callback;
            if (actualCallback != null) {
                bool = actualCallback.dispatchBack(menu);
            }
        }
        return bool;
    }

    @Override
    public void setFlagsCompat(int i) {
        ContentInfoApi.setFlags((ContentInfo.Builder) target, i);
    }

    @Override
    public void onFailure(Call update, IOException e) {
        try {
            switch (this.kind) {
                case 9:
                    if (!update.isCanceled()) {
                        AppUpdater bridge = (AppUpdater) this.target;
                        JSONObject jSONObject = new JSONObject()
                            .put("tipo", "erro")
                            .put("mensagem",
                                "Não foi possível baixar a atualização. Verifique a internet.");
                        jSONObject.getClass();
                        bridge.sendEvent(jSONObject);
                    }
                    return;
                default:
                    ((ResponseCallback) this.target).onFailure(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) target, bundle);
    }

    @Override
    public ReadableSource createSource() {
        return new ConfiguredSource((SourceSettings) this.target);
    }

    /**
     * Example: with a French display locale, "fr" gives "français", which is capitalized to
     * "Français" and then joined with any role labels. An empty or "und" language gives no
     * language part. If both language and roles are empty, the track's own label is used, or ""
     * when that is empty too.
     */
    public String getLanguageLabel(TrackFormat track) {
        String language = "";
        if (!TextUtils.isEmpty(track.language) && !"und".equals(track.language)) {
            Locale forLanguageTag = Locale.forLanguageTag(track.language);
            String deviceTag = DeviceInfo.tag;
            Locale.Category category = Locale.Category.DISPLAY;
            String displayName = forLanguageTag.getDisplayName(Locale.getDefault(category));
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Moves one code point rather than one char, so a display name that begins
                    // with a surrogate pair is not split. On failure the name is kept unchanged.
                    int firstChar = displayName.offsetByCodePoints(0, 1);
                    language = displayName.substring(0, firstChar).toUpperCase(Locale.getDefault(category)) + displayName.substring(firstChar);
                } catch (IndexOutOfBoundsException e) {
                    language = displayName;
                }
            }
        }
        String languageAndRole = joinNonEmpty(language, getRoleFlagsLabel(track));
        if (TextUtils.isEmpty(languageAndRole)) {
            languageAndRole = TextUtils.isEmpty(track.label) ? "" : track.label;
        }
        return languageAndRole;
    }

    /**
     * Each set role bit adds its resource string through joinNonEmpty. For example, roleFlags 6
     * gives the alternate and supplementary strings joined by the list format. The target must be
     * Resources, as with kind 26.
     */
    public String getRoleFlagsLabel(TrackFormat track) {
        Resources resources = (Resources) this.target;
        int roleFlags = track.roleFlags;
        String roleFlagsLabel = (roleFlags & 2) != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((roleFlags & 4) != 0) {
            roleFlagsLabel = joinNonEmpty(roleFlagsLabel, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            roleFlagsLabel = joinNonEmpty(roleFlagsLabel, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((roleFlags & 1088) != 0) {
            roleFlagsLabel = joinNonEmpty(roleFlagsLabel, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roleFlagsLabel;
    }

    public SessionPolicy getDefaultMetadata(MediaEntry media) {
        media.properties.getClass();
        media.properties.getClass();
        return SessionPolicy.DEFAULT;
    }

    /**
     * Skips empty parts and folds the rest through the exo_item_list format. For example,
     * ("English", "", "Commentary") formats "English" with "Commentary". A null part throws on
     * isEmpty.
     */
    public String joinNonEmpty(String... parts) {
        String str = "";
        for (String part : parts) {
            if (!part.isEmpty()) {
                if (TextUtils.isEmpty(str)) {
                    str = part;
                } else {
                    str = ((Resources) this.target).getString(R.string.exo_item_list, str, part);
                }
            }
        }
        return str;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public void dismissMenu(MenuModel menu) {
        // Forwards only when the view has a presenter. Otherwise the call does nothing.
        ToolbarMenuCallbacks presenter = ((ActionMenuView) target).z;
        if (presenter != null) {
            presenter.dismissMenu(menu);
        }
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public void postDelayed(MenuModel menu, MenuEntry screen) {
        // Every pending callback is cleared first, even when the menu is not found and nothing new
        // is posted.
        HoverMenuController mediaRoutesProvider = (HoverMenuController) this.target;
        Handler handler = mediaRoutesProvider.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList<MenuEntryRef> arrayList = mediaRoutesProvider.entries;
        int index = -1;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (menu == arrayList.get(i).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int j = index + 1;
        // Posts the hover task 200 ms from now, with the menu as its token so cancelPending can
        // remove it. The task receives the entry after the matched one, or null when the match is
        // the last entry.
        handler.postAtTime(new HoverTask(this, j < arrayList.size() ? arrayList.get(j) : null, screen, menu), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public String toString() {
        Object info = target;
        // Only kind 20, which wraps a ContentInfo, has a custom text. Other kinds use Object's
        // form.
        return kind == 20 ? "ContentInfoCompat{" + info + "}" : super.toString();
    }

    public ContentWrapper(com.google.android.gms.common.internal.BaseGmsClient helper) {
        this.kind = 13;
        Objects.requireNonNull(helper);
        this.target = helper;
    }

    public ContentWrapper(ContentInfo contentInfo) {
        this.kind = 20;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Stores a platform ContentInfo builder, which the setter methods and build then cast to.
     */
    public ContentWrapper(ClipData clip, int source) {
        this.kind = 19;
        this.target = ContentInfoApi.createBuilder(clip, source);
    }

    public ContentWrapper(Resources res) {
        this.kind = 26;
        res.getClass();
        this.target = res;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
