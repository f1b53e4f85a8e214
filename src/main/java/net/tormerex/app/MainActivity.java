/*
 * Hosts the app's web UI in a full-screen WebView and layers native playback over it through a
 * ChannelPlayer built on the same root FrameLayout. onCreate builds the view tree, routes requests
 * under /assets/ to an asset handler, exposes a JavaScript bridge and loads the start page; it
 * must run first, because every other callback reads the web and player fields it assigns. Key
 * presses, back navigation, picture-in-picture changes and lifecycle stops become player calls or
 * JavaScript calls on the page. atualizarInsets turns the stored inset fields into root padding or
 * a CSS variable.
 */
package net.tormerex.app;

import android.app.UiModeManager;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCompatContextListener;
import unnamed.AppCompatStateProvider;
import unnamed.AssetLoader;
import unnamed.AssetPathHandler;
import unnamed.BackApi33;
import unnamed.BackInvokedCallback;
import unnamed.BaseCompatActivity;
import unnamed.CastManager;
import unnamed.CastSessionListener;
import unnamed.CastSessions;
import unnamed.CastThreads;
import unnamed.ChannelPlayer;
import unnamed.InsetsListener;
import unnamed.JavascriptBridge;
import unnamed.JsResultCallback;
import unnamed.LifecycleState;
import unnamed.ParcelBinders;
import unnamed.PipApi26;
import unnamed.PlayerControls;
import unnamed.SavedStateStore;
import unnamed.SessionListenerBinder;
import unnamed.SessionManagerBinder;
import unnamed.SessionManagerRemote;
import unnamed.WebResourceEntry;
import unnamed.WebViewClientImpl;
import unnamed.WindowApi30;

/**
 * Casca WebView do app: a interface web roda inteira no WebView, servida pelos assets do APK
 * (https://appassets.androidplatform.net). Por cima, o ChannelPlayer cuida do vídeo nativo e do
 * Google Cast.
 */
public final class MainActivity extends BaseCompatActivity {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public WebView web;
    public ChannelPlayer player;
    public FrameLayout raiz;
    /**
     * atualizarInsets uses the four side insets as root padding outside fullscreen; bottomInset is
     * in pixels and goes to CSS, divided by density, only when insetBaixo is 0.
     */
    public int insetEsq, insetTop, insetDir, insetBaixo, bottomInset;

    public MainActivity() {
        // Registro de estado e listener de contexto do AppCompat.
        ((SavedStateStore) savedStateController.registry).registerProvider("androidx:appcompat",
            new AppCompatStateProvider(this));
        addContextListener(new AppCompatContextListener(this));
    }

    // ── Ciclo de vida -------------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is a static WebView setting, so it turns off remote content debugging for every
        // WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);

        raiz = new FrameLayout(this);
        raiz.setBackgroundColor(Color.BLACK);
        web = new WebView(this);
        web.setBackgroundColor(Color.BLACK);
        raiz.addView(web,
            new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(raiz);

        // From API 30 window setup is delegated to WindowApi30; older versions use adjustResize so
        // the soft keyboard shrinks the layout instead of covering the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowApi30.setup(getWindow());
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // The device counts as a TV if it declares the leanback feature or its current UI mode is
        // television; ChannelPlayer receives this flag.
        boolean tv = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            || ((UiModeManager) getSystemService(UI_MODE_SERVICE)).getCurrentModeType()
            == Configuration.UI_MODE_TYPE_TELEVISION;

        player = new ChannelPlayer(this, raiz, web, tv);

        raiz.setOnApplyWindowInsetsListener(new InsetsListener(this));

        // There is one route, mapping the "/assets/" path prefix to AssetPathHandler; the pairs
        // are copied into WebResourceEntry objects for the AssetLoader that WebViewClientImpl
        // consults.
        List<Pair<String, AssetPathHandler>> rotas = new ArrayList<>();
        rotas.add(new Pair<>("/assets/", new AssetPathHandler(this)));
        ArrayList<WebResourceEntry> entradas = new ArrayList<>();
        for (Pair<String, AssetPathHandler> p : rotas) entradas.add(new WebResourceEntry(p.first, p.second));
        AssetLoader assetLoader = new AssetLoader(entradas);

        WebSettings ws = web.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // File and content URL access stay off, so the page's local files come only through the
        // asset route above.
        ws.setAllowFileAccess(false);
        ws.setAllowContentAccess(false);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ws.setMediaPlaybackRequiresUserGesture(true);

        web.setWebViewClient(new WebViewClientImpl(assetLoader, this));
        // The page reaches the bridge as window.OnlNative.
        web.addJavascriptInterface(new JavascriptBridge(this, web), "OnlNative");

        // On API 33+ back navigation is registered with the OnBackInvokedDispatcher; on older
        // versions it arrives through onBackPressed, which calls handleBack.
        if (Build.VERSION.SDK_INT >= 33) BackApi33.register(getOnBackInvokedDispatcher(), new BackInvokedCallback(this, (byte) 1)); // onBackInvokedDispatcher.register

        // The path of this URL starts with the /assets/ prefix registered above, so the start page
        // is served by AssetPathHandler.
        web.loadUrl("https://appassets.androidplatform.net/assets/index.html");
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent ev) {
        // There are three cases: while casting, key-down events reveal hidden controls and still
        // propagate; in local fullscreen the keys below are consumed; otherwise, and for every
        // key-up, the event goes to the normal dispatch.
        ChannelPlayer tp = player;
        PlayerView pv = tp.playerView;
        if (tp.casting) {
            // Qualquer tecla mostra os controles do PlayerView se estiverem ocultos.
            if (ev.getAction() == KeyEvent.ACTION_DOWN) {
                PlayerControls controles = pv.q;
                if (controles == null || !controles.isShowing()) {
                    pv.h(pv.g());
                    pv.requestFocus();
                }
            }
        } else if (tp.fullscreen && ev.getAction() == KeyEvent.ACTION_DOWN) {
            boolean overlayVisivel = tp.controls.getVisibility() == View.VISIBLE;
            int keyCode = ev.getKeyCode();
            // Teclas numéricas (linha de cima e teclado numérico) digitam o canal.
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                // The digit is the offset from KEYCODE_0, so KEYCODE_7 gives 7; numpad keys are
                // offset from KEYCODE_NUMPAD_0 in the same way.
                tp.showChannelNumber(ev.getKeyCode() - KeyEvent.KEYCODE_0);
                return true;
            }
            if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
                tp.showChannelNumber(ev.getKeyCode() - KeyEvent.KEYCODE_NUMPAD_0);
                return true;
            }
            // Channel up and D-pad up both pass -1, and channel down and D-pad down both pass +1.
            if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                tp.switchChannel(-1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                tp.switchChannel(1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                tp.switchChannel(-1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                tp.switchChannel(1);
                return true;
            }
            // These keys only reveal the overlay when it is hidden; when it is visible they fall
            // through to normal dispatch so the focused control handles them.
            if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    && !overlayVisivel) {
                tp.updateControlsVisibility(true);
                return true;
            }
            if (overlayVisivel) {
                // Controles à vista: reinicia o prazo para escondê-los.
                tp.handler.removeCallbacks(tp.autoHideRunnable);
                // The 4000 ms hide timer restarts on every key-down while the overlay is shown.
                tp.handler.postDelayed(tp.autoHideRunnable, 4000L);
            }
        }
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public final void onBackPressed() { handleBack(); }

    @Override
    public final void onResume() {
        super.onResume();
        web.onResume();
        // Avisa o port web que o app voltou ao primeiro plano.
        web.evaluateJavascript("window.aoVoltarAoApp && window.aoVoltarAoApp()", null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Playback is not stopped while in picture-in-picture or during a configuration change
        // such as rotation.
        if (!isInPictureInPictureMode() && !isChangingConfigurations()) stopPlayback();
    }

    @Override
    public final void onPause() {
        if (!isInPictureInPictureMode()) web.onPause(); // em PiP o WebView não é pausado
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Remove o listener de sessões do Cast antes de liberar o player.
        CastManager cast = player.castContext;
        // The Cast context and session manager are each null-checked, so destruction still reaches
        // the player release when Cast was never set up.
        if (cast != null) {
            CastThreads.checkMainThread();
            CastSessions sessoes = cast.sessions;
            if (sessoes != null) {
                CastSessionListener listener = player.sessionListener;
                CastThreads.checkMainThread();
                if (listener != null) {
                    try {
                        SessionManagerBinder binder = sessoes.binder;
                        SessionListenerBinder stub = new SessionListenerBinder(listener);
                        Parcel parcel = binder.obtainParcel();
                        ParcelBinders.writeBinder(parcel, stub);
                        binder.transact(parcel, 3);
                    } catch (RemoteException e) {
                        // A RemoteException is only logged, so releasePlayer and web.destroy below
                        // still run.
                        CastSessions.LOGGER.log(e, "Unable to call %s on %s.", "removeSessionManagerListener",
                            SessionManagerRemote.class.getSimpleName());
                    }
                }
            }
        }
        // The player is released before the WebView is destroyed and before super.onDestroy.
        player.releasePlayer();
        web.destroy();
        super.onDestroy();
    }

    // ── PiP (Android 8+) ----------------------------------------------------------

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 31) {
            // <31: não há entrada automática; entra no PiP manualmente.
            // No 31+ o sistema entra sozinho via setAutoEnterEnabled (atualizarParametrosPip).
            if (player.isPipSupported()) {
                // Any exception while entering picture-in-picture is swallowed, so leaving the app
                // never fails because of it.
                try {
                    PipApi26.load();
                    enterPictureInPictureMode(PipApi26.newParamsBuilder()
                        .setAspectRatio(new Rational(16, 9)).build());
                } catch (Exception ignored) { }
            }
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean noPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(noPip, newConfig);
        // The flag is true while in picture-in-picture: the WebView is hidden, the player is
        // marked as transitioning and its controls hidden; when it is false the WebView shows
        // again.
        web.setVisibility(noPip ? View.INVISIBLE : View.VISIBLE);
        player.transitioning = noPip;
        if (noPip) {
            player.updateControlsVisibility(false);
        }
        player.applyLayout();
        // atualizarInsets reads player.transitioning, so padding drops to zero while in
        // picture-in-picture.
        atualizarInsets();
        if (!noPip && lifecycleRegistry.state == LifecycleState.CREATED) stopPlayback(); // PiP fechado com a activity parada
    }

    /**
     * Auto-enter is enabled only when the player reports picture-in-picture support at the moment
     * of the call, so this must be run again whenever that support changes.
     */
    public final void atualizarParametrosPip() {
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                PipApi26.load();
                setPictureInPictureParams(PipApi26.newParamsBuilder()
                    .setAspectRatio(new Rational(16, 9))
                    .setAutoEnterEnabled(player.isPipSupported()).build());
            } catch (Exception ignored) { }
        }
    }

    // ── Insets / layout -----------------------------------------------------------

    public final void atualizarInsets() {
        boolean tela = player.fullscreen || player.transitioning;
        if (tela) raiz.setPadding(0, 0, 0, 0);
        else raiz.setPadding(insetEsq, insetTop, insetDir, insetBaixo);
        float density = getResources().getDisplayMetrics().density;
        // Example: insetBaixo 0, bottomInset 63 px, density 2.625 gives 24.0, set as "24.0px"; in
        // fullscreen, or when bottom padding is applied, the value is "0.0px".
        float extra = tela ? 0 : (insetBaixo > 0 ? 0 : bottomInset / density);
        // Sem padding inferior, repassa o inset inferior ao CSS (--inset-b).
        web.evaluateJavascript(
            "document.documentElement.style.setProperty('--inset-b','" + extra + "px')", null);
    }

    // ── Reprodução / canal ao vivo ------------------------------------------------

    public final void stopPlayback() {
        // Does nothing when nothing is playing; otherwise it releases the player and tells the
        // page through Nativo._player, if window.Nativo exists.
        if (!player.playing) return;
        player.releasePlayer();
        web.evaluateJavascript("window.Nativo&&Nativo._player({tipo:'parou'})", null);
    }

    public final void handleBack() {
        // Fullscreen is left natively; otherwise the page's window.voltar decides, and its '1' or
        // '0' reaches JsResultCallback as the JSON-encoded string result of evaluateJavascript.
        if (player.fullscreen) {
            player.setFullscreen(false, true);
        } else {
            web.evaluateJavascript("(window.voltar && window.voltar()) ? '1' : '0'",
                new JsResultCallback(this));
        }
    }

    public final ChannelPlayer getPlayer() { return player; }
}
