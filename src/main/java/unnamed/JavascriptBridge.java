/*
 * Exposes methods to script in the WebView and turns each call into app-side work.
 * @JavascriptInterface methods run off the UI thread, so player, link and exit commands are
 * wrapped and passed to runOnUiThread. HTTP requests run asynchronously through OkHttp.
 * deliverResult stores a result string in the shared responses map and then queues a UI-thread
 * task for that request id; the page collects each result once through pegar. Update downloads and
 * their events go through the AppUpdater made in the constructor.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.tormerex.app.MainActivity;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class JavascriptBridge {
    public final MainActivity activity;
    public final WebView webView;
    /**
     * Maps a request id to its response JSON string. It is concurrent because entries are written
     * and removed from different threads.
     */
    public final ConcurrentHashMap responses;
    /**
     * http drops ids that fail this matcher, and nothing is stored for them.
     */
    public final RegexMatcher requestIdPattern;
    public final AppUpdater updater;

    public JavascriptBridge(MainActivity mainActivity, WebView webView) {
        // getClass serves as a null check, so a null WebView throws NullPointerException before
        // any field is set.
        webView.getClass();
        this.activity = mainActivity;
        this.webView = webView;
        this.responses = new ConcurrentHashMap();
        this.requestIdPattern = new RegexMatcher("");
        this.updater = new AppUpdater(mainActivity, webView);
    }

    public final void deliverResult(String requestId, JSONObject response) {
        // The entry is stored before the UI task for this id is queued, so it is already in the
        // map by the time that task runs.
        this.responses.put(requestId, response.toString());
        this.activity.runOnUiThread(new BridgeUiTask(this, requestId, (byte) 0));
    }

    @JavascriptInterface
    public final void abrirLink(String link) {
        link.getClass();
        // Other links are ignored silently, with no event sent back to the page.
        if (StringChecks.startsWith(link, "https://wa.me/", false)) {
            this.activity.runOnUiThread(new BridgeUiTask(this, link, (byte) 1));
        }
    }

    @JavascriptInterface
    public final void atualizarApp(String link) throws PackageManager.NameNotFoundException, JSONException {
        link.getClass();
        Uri parse = Uri.parse(link);
        // Only an https link with a non-empty host starts a download. Anything else, including a
        // missing scheme or host, sends the page an error event through the updater.
        boolean isHttps = Checks.areEqual(parse.getScheme(), "https");
        AppUpdater updater = this.updater;
        if (isHttps) {
            String host = parse.getHost();
            if (host != null && host.length() != 0) {
                // An already downloaded package is installed instead of downloading again
                if (updater.apkFile().exists() && updater.inspectApk(updater.apkFile()) == null) {
                    updater.installApk();
                    return;
                }
                // Any earlier download is cancelled, and downloadCall is replaced below, so only
                // the latest call stays tracked.
                Call previousCall = (Call) updater.downloadCall;
                if (previousCall != null) {
                    previousCall.cancel();
                }
                // newBuilder derives a separate client from the shared one, so the 10-minute limit
                // on the whole call applies only to this download.
                OkHttpClient.Builder clientBuilder = SharedClient.lazyClient.getValue().newBuilder();
                TimeUnit unit = TimeUnit.MINUTES;
                unit.getClass();
                clientBuilder.callTimeout(10L, unit);
                OkHttpClient client = clientBuilder.build();
                Request.Builder requestSpec = new Request.Builder();
                requestSpec.url(link);
                Request request = requestSpec.build();
                Call call = client.newCall(request);
                updater.downloadCall = call;
                // The call runs asynchronously; its outcome is handled by ContentWrapper with the
                // updater.
                call.enqueue(new ContentWrapper(updater, (byte) 9));
                return;
            }
        }
        JSONObject error = new JSONObject().put("tipo", "erro")
                .put("mensagem", "Link de atualização inválido.");
        error.getClass();
        updater.sendEvent(error);
    }

    public final void postToUi(Thunk thunk) {
        // Player commands go through here so their thunks run on the UI thread and not on the
        // caller's thread.
        this.activity.runOnUiThread(new UiRunnable(thunk, (byte) 27));
    }

    @JavascriptInterface
    public final String info() throws JSONException {
        Context context = this.activity;
        boolean isTv;
        // The device counts as a TV when it has the leanback feature or its UI mode type is 4, the
        // platform's television mode.
        if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
            Object systemService = context.getSystemService("uimode");
            systemService.getClass();
            isTv = ((UiModeManager) systemService).getCurrentModeType() == 4;
        } else {
            isTv = true;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // A missing Android ID is reported as "desconhecido" so the JSON field is never null.
        String deviceId = androidId == null ? "desconhecido" : androidId;
        String result = new JSONObject().put("device_id", deviceId).put("modelo", Build.MANUFACTURER + " " + Build.MODEL)
                .put("android", Build.VERSION.RELEASE).put("versao_app", "0.1.5").put("loja", false)
                .put("painel", "https://painel.example").put("painel_reserva", "https://reserva.example")
                .put("", isTv).toString();
        result.getClass();
        return result;
    }

    @JavascriptInterface
    public final void http(String requestId, String requestJson) throws JSONException {
        requestId.getClass();
        requestJson.getClass();
        // An id check failure returns silently, so a later pegar for that id gets the "sem
        // resposta" fallback.
        if (!this.requestIdPattern.matches(requestId)) {
            return;
        }
        // The start time goes to the callback together with the bridge and id.
        long startedAt = System.currentTimeMillis();
        try {
            JSONObject request = new JSONObject(requestJson);
            String method = request.optString("metodo", "GET");
            method.getClass();
            // The method defaults to GET. Locale.ROOT keeps the upper-casing from depending on
            // device locale rules.
            String upperCase = method.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            // The body is null both when "corpo" is absent and when it is JSON null.
            String body = (!request.has("corpo") || request.isNull("corpo")) ? null : request.getString("corpo");
            Request.Builder requestSpec = new Request.Builder();
            String url = request.getString("url");
            url.getClass();
            requestSpec.url(url);
            JSONObject headers = request.optJSONObject("headers");
            if (headers != null) {
                Iterator<String> keys = headers.keys();
                keys.getClass();
                while (keys.hasNext()) {
                    String name = keys.next();
                    name.getClass();
                    String value = headers.getString(name);
                    value.getClass();
                    // addHeader keeps repeated names, so no header value replaces another.
                    requestSpec.addHeader(name, value);
                }
            }
            RequestBody payload = null;
            // A given body is sent as JSON. Without one, methods other than GET and HEAD get an
            // empty body, because OkHttp's method() rejects a null body for methods that require
            // one. For example {"metodo":"post"} becomes POST with zero bytes.
            if (body != null) {
                payload = RequestBody.create(body, MediaType.get("application/json; charset=utf-8"));
            } else if (!upperCase.equals("GET") && !upperCase.equals("HEAD")) {
                byte[] content = new byte[0];
                payload = RequestBody.create(content, null);
            }
            requestSpec.method(upperCase, payload);
            OkHttpClient.Builder clientBuilder = SharedClient.lazyClient.getValue().newBuilder();
            // The timeout defaults to 20000 ms and covers the whole call.
            long timeoutMs = request.optLong("timeoutMs", 20000L);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            unit.getClass();
            clientBuilder.callTimeout(timeoutMs, unit);
            OkHttpClient client = clientBuilder.build();
            Request httpRequest = requestSpec.build();
            Call call = client.newCall(httpRequest);
            HttpResultCallback callback = new HttpResultCallback(0);
            callback.bridge = this;
            callback.requestId = requestId;
            callback.startedAt = startedAt;
            call.enqueue(callback);
        } catch (Exception e) {
            JSONObject failure = new JSONObject().put("status", 0);
            String message = e.getMessage();
            JSONObject result = failure.put("erro", message == null ? "Pedido inválido" : message);
            result.getClass();
            deliverResult(requestId, result);
        }
    }

    @JavascriptInterface
    public final String pegar(String requestId) {
        requestId.getClass();
        // remove makes each result readable once. A second read, or a read before delivery,
        // returns the fixed status-0 "sem resposta" JSON.
        String response = (String) this.responses.remove(requestId);
        return response == null ? "{\"status\":0,\"erro\":\"sem resposta\"}" : response;
    }

    @JavascriptInterface
    public final void playerAbrir(String first, String second) {
        first.getClass();
        second.getClass();
        // Each player method null-checks its string arguments and posts one shared action class.
        // The byte chooses which action that class performs.
        postToUi(new PairArgAction(this, first, second, (byte) 1));
    }

    @JavascriptInterface
    public final void playerAbrirVod(String value) {
        value.getClass();
        postToUi(new StringArgAction(this, value, (byte) 0));
    }

    @JavascriptInterface
    public final void playerOcultar(boolean hidden) {
        postToUi(new VisibilityAction(this, hidden));
    }

    @JavascriptInterface
    public final void playerParar() {
        postToUi(new PlayerAction(this, (byte) 0));
    }

    @JavascriptInterface
    public final void playerPosicionar(String value) {
        value.getClass();
        postToUi(new StringArgAction(this, value, (byte) 2));
    }

    @JavascriptInterface
    public final void playerProporcao(String value) {
        value.getClass();
        postToUi(new StringArgAction(this, value, (byte) 1));
    }

    @JavascriptInterface
    public final void playerTelaCheia() {
        postToUi(new PlayerAction(this, (byte) 1));
    }

    @JavascriptInterface
    public final void sair() {
        // Posts a UiRunnable on the bridge itself directly, without going through postToUi.
        this.activity.runOnUiThread(new UiRunnable(this, (byte) 28));
    }
}
