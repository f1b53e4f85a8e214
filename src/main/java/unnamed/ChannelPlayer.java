/*
 * Drives a video box laid over a WebView page. It plays a list of channels on a local ExoPlayer
 * or, when a connected Cast session exists, on the Cast receiver, and it reports channel,
 * fullscreen and progress changes back to the page as JSON through sendToWeb. The constructor adds
 * the box hidden at zero size, wires its buttons and, outside TV mode, registers for Cast
 * sessions. createPlayer must run before local loads do anything, and releasePlayer tears the
 * player down and clears it. The playing, fullscreen, transitioning and casting flags drive every
 * layout, control and load decision.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import net.tormerex.app.MainActivity;
import net.tormerex.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelPlayer {

    public final char AUTO_HIDE_MS;

    public final MainActivity activity;
    public final FrameLayout container;
    public final WebView webView;
    public final boolean tvMode;

    public final View rootView;
    public final PlayerView playerView;
    public final TextView channelLabel;
    public final TextView castingLabel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View topBar;
    public final View controls;
    public final MediaRouteButton miniCastButton;
    public final MediaRouteButton fullCastButton;

    /**
     * Null until createPlayer runs and again after releasePlayer; each local path checks it before
     * use.
     */
    public ExoPlayerImpl exoPlayer;
    public final CastManager castContext;
    public final CastSessionListener sessionListener;
    /**
     * When set, local loads resume from savedPositionMs, Cast loads use stream type 1 instead of
     * 2, only the top bar is managed in fullscreen, and leaving fullscreen releases the whole
     * player.
     */
    public boolean casting;
    /**
     * Last local position in ms, captured in onCastConnected and used as the resume point by both
     * loaders.
     */
    public long savedPositionMs;

    /**
     * Holds Channel objects in a raw list, so each get is cast; channelIndex must stay within its
     * range for selectChannel and loadLocalMedia.
     */
    public List channels = Collections.EMPTY_LIST;
    public int channelIndex;
    /**
     * Index into the current channel's urls; selectChannel resets it to 0.
     */
    public int itemIndex;
    public boolean playing;
    public boolean fullscreen;
    public boolean transitioning;
    /**
     * These four are pixels, already multiplied by display density in setMarginsFromJson.
     */
    public int normalWidth;
    public int normalHeight;
    public int marginLeft;
    public int marginTop;
    /**
     * Used as the PlayerView resize mode only in settled fullscreen; every other state uses 0.
     */
    public int fullResizeMode;
    public int pendingValue;

    public final ProgressReporter hideControlsRunnable;
    /**
     * Main-looper handler, so the delayed tasks below run on the UI thread.
     */
    public final Handler handler;
    /**
     * Posted 4 seconds after controls are shown and cancelled on every visibility update.
     */
    public final PlayerTask autoHideRunnable;

    /**
     * Channel digits typed so far, at most four.
     */
    public String channelInput;
    public String pendingTitle;
    /**
     * Posted 1.5 seconds after the last typed digit to hide the channel label.
     */
    public final PlayerTask channelLabelHider;

    public ChannelPlayer(MainActivity activity, FrameLayout container, WebView webView, boolean tvMode) {
        this.activity = activity;
        this.container = container;
        this.webView = webView;
        this.tvMode = tvMode;

        View inflate = LayoutInflater.from(activity).inflate(R.layout.player_caixa, container, false);
        rootView = inflate;
        View videoView = rootView.findViewById(R.id.video);
        playerView = (PlayerView) videoView;
        View aviso = rootView.findViewById(R.id.aviso);
        channelLabel = (TextView) aviso;
        View transmitindo = rootView.findViewById(R.id.transmitindo);
        castingLabel = (TextView) transmitindo;
        View titulo = rootView.findViewById(R.id.titulo);
        titleView = (TextView) titulo;
        View sub = rootView.findViewById(R.id.sub);
        subtitleView = (TextView) sub;
        View topo = rootView.findViewById(R.id.topo);
        topBar = topo;
        View controles = rootView.findViewById(R.id.controles);
        controls = controles;
        View castMini = rootView.findViewById(R.id.castMini);
        miniCastButton = (MediaRouteButton) castMini;
        View castCheio = rootView.findViewById(R.id.castCheio);
        fullCastButton = (MediaRouteButton) castCheio;

        AUTO_HIDE_MS = 60_000;
        hideControlsRunnable = new ProgressReporter(this, (byte) 9);
        handler = new Handler(Looper.getMainLooper());
        autoHideRunnable = new PlayerTask(this, (byte) 0);
        CastManager ca = null;
        // Cast is tried only outside TV mode and only when the Play Services check returns 0;
        // another result or any exception leaves castContext null, so getActiveSession always
        // returns null and the cast buttons stay unbound.
        if (!tvMode) {
            try {
                int resultado = GoogleApiAvailability.INSTANCE.isGooglePlayServicesAvailable(activity, PlayServicesVersion.VERSION_CODE);
                if (resultado == 0) {
                    ca = CastManager.getSharedInstance(activity);
                }
            } catch (Exception e) {
                // Cast fica desativado
            }
        }

        castContext = ca;
        sessionListener = new CastSessionListener(this, (byte) 20);
        rootView.setVisibility(View.GONE);
        // The box is added with 0x0 FrameLayout params, so it takes no space until applyLayout
        // sizes it; applyLayout relies on these params being FrameLayout ones.
        container.addView(rootView, new FrameLayout.LayoutParams(0, 0));
        // The built-in controller is off; topBar and controls are shown by
        // updateControlsVisibility instead.
        playerView.setUseController(false);
        playerView.setResizeMode(0);
        playerView.setShowBuffering(2);

        // One listener class serves the box and the previous, next and exit-fullscreen buttons,
        // each target getting its own byte tag.
        rootView.setOnClickListener(new PlayerClickListener(this, (byte) 0));
        Button anterior = rootView.findViewById(R.id.anterior);
        anterior.setOnClickListener(new PlayerClickListener(this, (byte) 1));
        Button proximo = rootView.findViewById(R.id.proximo);
        proximo.setOnClickListener(new PlayerClickListener(this, (byte) 2));
        Button sairTelaCheia = rootView.findViewById(R.id.sairTelaCheia);
        sairTelaCheia.setOnClickListener(new PlayerClickListener(this, (byte) 3));
        // With Cast available both route buttons are bound and the full one shown, and the session
        // listener is registered on the main thread as CastThreads checks.
        if (castContext != null) {
            CastButtonFactory.setUpMediaRouteButton(activity, miniCastButton);
            CastButtonFactory.setUpMediaRouteButton(activity, fullCastButton);
            fullCastButton.setVisibility(View.VISIBLE);
            CastThreads.checkMainThread();
            castContext.sessions.addSessionManagerListener(sessionListener);
        }
        pendingTitle = "";
        // Starts empty so showChannelNumber can append digits to a non-null string.
        channelInput = "";
        channelLabelHider = new PlayerTask(this, (byte) 1);
    }

    /**
     * Acts only while playing with at least two channels; the page is then told the new index, and
     * a JSONException is rethrown unchecked.
     */
    public void switchChannel(int direcao) {
        if (playing && channels.size() >= 2) {
            // Adding the size before the modulo keeps the result non-negative for a backward step:
            // with 5 channels, index 0 and direction -1 give (0 - 1 + 5) % 5 = 4, and index 4 with
            // +1 gives 0.
            channelIndex = (channelIndex + direcao + channels.size()) % channels.size();
            selectChannel();
            try {
                sendToWeb(new JSONObject().put("tipo", "canal").put("idx", channelIndex));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Starts the channel at channelIndex from its first URL and refreshes the titles; get is
     * unchecked here, so the index must be in range. In fullscreen the controls reappear, which
     * restarts the 4-second auto-hide.
     */
    public void selectChannel() {
        itemIndex = 0;
        Channel canal = (Channel) channels.get(channelIndex);
        titleView.setText(canal.title);
        subtitleView.setText(canal.subtitle);
        if (fullscreen) {
            updateControlsVisibility(true);
        }
        // A connected Cast session takes precedence; otherwise the local player is used.
        if (getActiveSession() != null) {
            loadCastMedia();
        } else {
            loadLocalMedia();
        }
    }

    public void loadLocalMedia() {
        ExoPlayerImpl player = exoPlayer;
        // Without a player this is a no-op, so createPlayer must have run first.
        if (player == null) {
            return;
        }
        // Hides any channel-number label left by showChannelNumber.
        channelLabel.setVisibility(View.GONE);
        String url = (String) ((Channel) channels.get(channelIndex)).urls.get(itemIndex);
        // Monta o MediaItem a partir da URL
        ClippingConfigurationBuilder clipping = new ClippingConfigurationBuilder();
        List streamKeys = Collections.EMPTY_LIST;
        ImmutableList emptyList2 = ImmutableList.of();
        LiveConfigurationBuilder liveConfig = new LiveConfigurationBuilder();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
        // A null URL gives a MediaItem with no local configuration.
        Uri uri = url == null ? null : Uri.parse(url);
        LocalConfiguration localConfig = uri != null
                ? new LocalConfiguration(uri, null, null, streamKeys, emptyList2, ExoPlayerImpl.TIME_UNSET)
                : null;
        MediaItem media = new MediaItem("", new ClippingProperties(clipping), localConfig, new LiveConfiguration(liveConfig), MediaMetadata.EMPTY, requestMetadata);
        if (casting) {
            // The resume point is the larger of savedPositionMs and the current position clamped
            // to 0: saved 30000 with current 0 gives 30000, saved 0 with current 12000 gives
            // 12000; the item starts at index 0 with resetPosition false.
            long posicao = Math.max(savedPositionMs, player.getCurrentPosition() > 0L ? player.getCurrentPosition() : 0L);
            ImmutableList items = ImmutableList.of(media);
            player.verifyApplicationThread();
            ArrayList sources = player.createMediaSources(items);
            player.verifyApplicationThread();
            player.setMediaSources(sources, 0, posicao, false);
        } else {
            ImmutableList items = ImmutableList.of(media);
            player.verifyApplicationThread();
            ArrayList sources = player.createMediaSources(items);
            player.verifyApplicationThread();
            // No start index or position is passed and resetPosition is true, so an earlier
            // position is not carried over.
            player.setMediaSources(sources, -1, ExoPlayerImpl.TIME_UNSET, true);
        }
        // Prepares and starts playback right away.
        player.prepare();
        player.verifyApplicationThread();
        player.setPlayWhenReady(1, true);
    }

    /**
     * Returns the current session only when it is a connected CastSession; a missing cast context,
     * session manager or connection all yield null, which callers treat as local mode.
     */
    public CastSession getActiveSession() {
        if (castContext != null) {
            CastThreads.checkMainThread();
            CastSessions sessionManager = castContext.sessions;
            if (sessionManager != null) {
                CastThreads.checkMainThread();
                Session current = sessionManager.getCurrentSession();
                CastSession sessao = current instanceof CastSession ? (CastSession) current : null;
                if (sessao != null && sessao.isConnected()) {
                    return sessao;
                }
            }
        }
        return null;
    }

    public void loadCastMedia() {
        CastSession sessao = getActiveSession();
        if (sessao != null) {
            RemoteMediaClient remoteClient;
            CastThreads.checkMainThread();
            remoteClient = sessao.remoteMediaClient;

            if (remoteClient == null) {
                return;
            }
            // Unlike selectChannel, this bounds-checks channelIndex and returns quietly when it is
            // out of range.
            Channel canal = (Channel) (channelIndex >= 0 && channelIndex < channels.size()
                    ? channels.get(channelIndex)
                    : null);
            if (canal == null) {
                return;
            }
            // castUrl is preferred; otherwise the first entry of urls that passes the prefix test
            // is taken, and with none the load is skipped.
            String url = canal.castUrl;
            if (url == null) {
                for (Object candidato : canal.urls) {
                    if (((String) candidato).startsWith("")) {
                        url = (String) candidato;
                        break;
                    }
                }
            }
            if (url == null) {
                return;
            }

            CastMediaMetadata metadata = new CastMediaMetadata(1);

            String titulo = canal.title;
            String subtituloTxt = canal.subtitle;
            CastMediaMetadata.checkKey("com.google.android.gms.cast.metadata.TITLE");
            BaseBundle extras = metadata.g;
            extras.putString("com.google.android.gms.cast.metadata.TITLE",
                    titulo);
            CastMediaMetadata.checkKey("com.google.android.gms.cast.metadata.SUBTITLE");
            extras.putString("com.google.android.gms.cast.metadata.SUBTITLE",
                    subtituloTxt);
            String tipo;
            int ponto = url.lastIndexOf('.');
            String ext;
            if (ponto == -1) {
                ext = url;
            } else {
                ext = url.substring(ponto + 1, url.length());
            }
            String extLower = ext.toLowerCase(Locale.ROOT);
            // Switches on the hash of the lowercase extension and confirms with equals; any
            // unmatched extension gets video/mp4.
            switch (extLower.hashCode()) {
                case 3711:
                    tipo = extLower.equals("") ? "video/mp2t" : "video/mp4";
                    break;
                case 108184:
                    tipo = extLower.equals("mkv") ? "video/x-matroska" : "video/mp4";
                    break;
                case 3299913:
                    tipo = extLower.equals("") ? "application/x-mpegURL" : "video/mp4";
                    break;
                default:
                    tipo = "video/mp4";
                    break;
            }
            // Cast stream type 1 (buffered) while casting, 2 (live) otherwise.
            int streamType = casting ? 1 : 2;
            MediaInfo mediaInfo = new MediaInfo(url, streamType, tipo, metadata, -1L,
                    null, null, null, null, null, null, null, -1L, null, null, null, null);

            long startTime = -1L;
            // startTime stays -1 unless casting with a positive saved position.
            if (casting && savedPositionMs > 0) {
                startTime = savedPositionMs;
            }
            MediaLoadRequestData requestData = new MediaLoadRequestData(
                    mediaInfo, null, true, startTime, 1.0, null, null, null, null, null, null, 0L);

            CastThreads.checkMainThread();
            // If the client has disconnected meanwhile, a failed result is produced and nothing
            // loads; otherwise the load runs as a task.
            if (!remoteClient.isSessionConnected()) {
                RemoteMediaClient.failedResult();
            } else {
                RemoteMediaClient.runTask(new MediaLoadTask(remoteClient, requestData, (byte) 1));
            }
        }
    }

    public final void onCastConnected(CastSession sessao) {
        TextView transmitindo = castingLabel;
        ExoPlayerImpl player = exoPlayer;
        if (player != null) {
            // The position is saved only while casting and when positive, so a 0 from an idle
            // player never overwrites an earlier resume point.
            if (casting && player.getCurrentPosition() > 0L) {
                savedPositionMs = player.getCurrentPosition();
            }

            // Interrompe a reproducao local
            ExoPlayerImpl locPlayer = player;
            // The local player is stopped and its cues cleared so it stays quiet while the
            // receiver plays; it is kept, not released.
            locPlayer.verifyApplicationThread();
            locPlayer.stop(null);
            ImmutableList emptyList = ImmutableList.of();
            CueGroup cues = new CueGroup(emptyList);
            locPlayer.c0 = cues;
        }

        CastThreads.checkMainThread();
        CastDevice castDevice = sessao.castDevice;
        // A missing device or name leaves an empty name, so the label text is never built from
        // null.
        String deviceName = "";
        if (castDevice != null) {
            deviceName = castDevice.i;
        }
        if (deviceName == null) {
            deviceName = "";
        }

        String texto = "Transmitindo para ".concat(deviceName);
        transmitindo.setText(texto);
        transmitindo.setVisibility(View.VISIBLE);
        // Remote media loads only when the box was already playing.
        if (playing) {
            loadCastMedia();
        }
        // PiP parameters are refreshed because isPipSupported is false while a session is
        // connected.
        activity.atualizarParametrosPip();
    }

    public final void createPlayer() {
        // HTTP requests from this player carry a fixed user agent.
        HttpDataSourceFactory httpFactory = new HttpDataSourceFactory((HttpRequestProperties) RequestPropertiesSupplier.INSTANCE.get());
        httpFactory.userAgent = "StreamBox/0.1.5 (Android)";
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory();
        MainActivity context = activity;
        renderersFactory.context = context;
        renderersFactory.codecSelector = new CodecSelector(context, false);
        renderersFactory.f = true;
        ExoPlayerBuilder builder = new ExoPlayerBuilder(context, renderersFactory);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpFactory, new DefaultExtractorsFactory());
        // Each setter first checks that the builder was not built, and buildCalled is set before
        // the player is made from it, so this builder cannot be reused.
        StateChecks.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new MediaSourceFactorySupplier(mediaSourceFactory, (byte) 1);
        StateChecks.checkState(!builder.buildCalled);
        // Seek back and forward steps are 10 seconds each.
        builder.seekBackIncrementMs = 10000;
        StateChecks.checkState(!builder.buildCalled);
        builder.seekForwardIncrementMs = 10000;
        StateChecks.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        ExoPlayerImpl player = new ExoPlayerImpl(builder);
        EngineListener listener = new EngineListener(this);
        player.m.a(listener);
        playerView.setPlayer(player);
        // exoPlayer is assigned only after the listener and view are attached.
        exoPlayer = player;
    }

    public void showChannelNumber(int digito) {
        // Digits accumulate up to four and a fifth starts over: "1234" followed by 5 becomes "5".
        if (channelInput.length() >= 4) {
            channelInput = "";
        }
        channelInput = channelInput + digito;
        String texto = "Canal ".concat(channelInput);
        TextView aviso = channelLabel;
        aviso.setText(texto);
        aviso.setVisibility(View.VISIBLE);
        // Each digit reschedules the hider, so the label stays 1.5 seconds after the last key.
        handler.removeCallbacks(channelLabelHider);
        handler.postDelayed(channelLabelHider, 1500L);
    }

    /**
     * Values are scaled by display density and truncated: 100 at density 2.75 gives 275 px, 10.5
     * at 1.5 gives 15; a missing key makes optDouble return NaN, which casts to 0.
     */
    public void setMarginsFromJson(String json) throws JSONException {
        JSONObject cfg = new JSONObject(json);
        float densidade = activity.getResources().getDisplayMetrics().density;
        double esquerda = cfg.optDouble("");
        marginLeft = (int) (esquerda * densidade);
        double topo = cfg.optDouble("");
        marginTop = (int) (topo * densidade);
        double largura = cfg.optDouble("");
        normalWidth = (int) (largura * densidade);
        double altura = cfg.optDouble("");
        normalHeight = (int) (altura * densidade);
        // In fullscreen or mid-transition the values are only stored for the next windowed
        // applyLayout.
        if (!fullscreen && !transitioning) {
            applyLayout();
        }
    }

    public final void applyLayout() {
        View root = rootView;
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        // Fullscreen and transitions fill the container with no margins; windowed mode uses the
        // stored pixel size and offset.
        if (fullscreen || transitioning) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.leftMargin = 0;
            params.topMargin = 0;
        } else {
            params.width = normalWidth;
            params.height = normalHeight;
            params.leftMargin = marginLeft;
            params.topMargin = marginTop;
        }

        root.setLayoutParams(params);

        // fullResizeMode applies only in settled fullscreen; transitions and windowed mode use 0.
        int resizeMode = 0;
        if (fullscreen && !transitioning) {
            resizeMode = fullResizeMode;
        }
        playerView.setResizeMode(resizeMode);

        int castVisibility = View.VISIBLE;
        // The mini cast button shows only in windowed mode with Cast available.
        if (castContext == null || fullscreen || transitioning) {
            castVisibility = View.GONE;
        }
        miniCastButton.setVisibility(castVisibility);
    }

    public void setFullscreen(boolean isFullscreen, boolean atualizarLocal) {
        // Leaving fullscreen while casting releases everything instead; releasePlayer clears
        // casting before calling back here, so this branch is not re-entered.
        if (!isFullscreen && casting) {
            releasePlayer();
            return;
        }
        // Acts only while playing and when the state really changes, so repeated calls do nothing.
        if (playing && isFullscreen != fullscreen) {
            fullscreen = isFullscreen;
            if (!tvMode) {
                // Outside TV mode, fullscreen locks to sensor landscape and leaving it returns to
                // unspecified orientation.
                activity.setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            // API 30 and up use WindowInsetsController, with hidden bars revealed by swipe; older
            // versions set the immersive-sticky flags, or clear all flags with 0.
            if (Build.VERSION.SDK_INT >= 30) {

                WindowInsetsController controller = activity.getWindow().getInsetsController();
                if (controller != null) {
                    if (isFullscreen) {
                        controller.hide(WindowInsets.Type.systemBars());
                        SystemBarsApi30.showBarsBySwipe(controller);
                    } else {
                        controller.show(WindowInsets.Type.systemBars());
                    }
                }
            } else {
                int systemUiFlags;
                if (isFullscreen) {
                    systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    systemUiFlags = 0;
                }
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(systemUiFlags);
            }

            // Insets, layout and controls are updated after the flag changes, since applyLayout
            // and updateControlsVisibility read fullscreen.
            activity.atualizarInsets();
            applyLayout();
            updateControlsVisibility(isFullscreen);
            // The page is told only when atualizarLocal is true; releasePlayer passes false.
            if (atualizarLocal) {
                try {
                    sendToWeb(new JSONObject().put("tipo", "telaCheia").put("valor", isFullscreen));
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    public boolean isPipSupported() {
        // Needs playing, non-TV mode, no connected Cast session, API 26 or later and the PiP
        // system feature.
        return playing
                && !tvMode
                && getActiveSession() == null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public void updateControlsVisibility(boolean mostrar) {
        // Any pending auto-hide is cancelled first so an older timer cannot hide freshly shown
        // controls.
        handler.removeCallbacks(autoHideRunnable);
        int visibility = View.VISIBLE;
        // While casting the custom controls stay hidden; only the top bar follows mostrar,
        // fullscreen and transitioning, the PlayerView's own controller is shown or hidden with
        // it, and no auto-hide is scheduled.
        if (casting) {
            controls.setVisibility(View.GONE);
            if (!mostrar || !fullscreen || transitioning) {
                visibility = View.GONE;
            }

            topBar.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                playerView.h(playerView.g());
            } else {
                PlayerControls controller = playerView.q;
                if (controller != null) {
                    controller.hide();
                }
            }
            return;
        }
        // Controls appear only when requested and in settled fullscreen.
        if (!mostrar || !fullscreen || transitioning) {
            visibility = View.GONE;
        }
        topBar.setVisibility(visibility);
        controls.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // On TV, when nothing in controls has focus, focus goes to the next button if there
            // are several channels, else to the exit-fullscreen button.
            if (tvMode && controls.findFocus() == null) {
                int seloFocus = channels.size() > 1 ? R.id.proximo : R.id.sairTelaCheia;
                rootView.findViewById(seloFocus).requestFocus();
            }
            handler.postDelayed(autoHideRunnable, 4000L);
        }
    }

    public void releasePlayer() {
        handler.removeCallbacks(autoHideRunnable);
        // Final progress is reported before casting is cleared and the player released, so the
        // position can still be read.
        if (casting) {
            handler.removeCallbacks(hideControlsRunnable);
            reportProgress(true);
            casting = false;
            playerView.setUseController(false);
            playerView.setFocusable(false);
            playerView.setControllerVisibilityListener((ControllerVisibilityListener) null);
        }

        if (fullscreen) {
            // Leaves fullscreen without notifying the page.
            setFullscreen(false, false);
        }

        ExoPlayerImpl player = exoPlayer;
        if (player != null) {
            // Libera o ExoPlayer
            StringBuilder sb = new StringBuilder()
                    .append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [")
                    .append("AndroidXMedia3/1.11.1").append("] [")
                    .append(MediaUtil.DEVICE_DEBUG_INFO).append("] [");
            String registeredNames;
            // The module names are read under the MediaLibraryInfo lock for the release log line.
            synchronized (MediaLibraryInfo.class) {
                registeredNames = MediaLibraryInfo.registeredModulesString;
            }
            String releaseMessage = sb.append(registeredNames).append("]").toString();
            Log.i("ExoPlayerImpl", releaseMessage);
            player.verifyApplicationThread();
            player.y.i();
            player.z.b(false);
            player.A.a(false);

            HttpDataSourceFactory deviceIdHelper = player.E;
            if (Build.VERSION.SDK_INT >= 34 && deviceIdHelper != null) {
                Context context = (Context) ((WeakReference) deviceIdHelper.g).get();
                if (context != null) {
                    context.unregisterDeviceIdChangeListener((DeviceIdChangeListener) deviceIdHelper.h);
                }
            }

            AudioHelper audioHelper = player.D;
            audioHelper.f.f();
            audioHelper.a.E(audioHelper.b);

            InternalPlayer internalPlayer = player.l;
            // If the internal playback thread is alive, L is set so this runs once, a release
            // message is sent and waited on for up to 500 ms; on timeout a listener event is
            // queued instead of waiting longer.
            if (!internalPlayer.L) {
                if (internalPlayer.n.getThread().isAlive()) {
                    internalPlayer.L = true;
                    ConditionVariable completerado = new ConditionVariable(0);
                    internalPlayer.l.c(7, completerado).b();
                    if (!completerado.b(500L)) {
                        player.m.f(10, new ListenerEvent((byte) 16));
                    }
                }
            }
            player.m.d();
            player.j.f();
            BandwidthMeter u = player.u;
            AnalyticsCollector s = player.s;
            CopyOnWriteArrayList g = (CopyOnWriteArrayList) u.c.g;

            // Entries whose listener is this player's analytics collector are marked and removed;
            // removing inside the loop is allowed because a CopyOnWriteArrayList iterator walks a
            // snapshot.
            for (HandlerAndListener matchingItems : (CopyOnWriteArrayList<HandlerAndListener>) g) {
                if (matchingItems.b == s) {
                    matchingItems.c = true;
                    g.remove(matchingItems);
                }
            }
            PlaybackInfo playbackInfo = player.m0;
            if (playbackInfo.p) {
                PlaybackInfo playbackInfoCopy = playbackInfo.a();

                playbackInfo = playbackInfoCopy;
                player.m0 = playbackInfoCopy;
            }
            PlaybackInfo idleInfo = ExoPlayerImpl.copyWithPlaybackState(playbackInfo, 1);
            player.m0 = idleInfo;
            PlaybackInfo resetInfo = idleInfo.c(idleInfo.b);
            player.m0 = resetInfo;

            resetInfo.q = resetInfo.s;
            player.m0.r = 0L;

            AnalyticsCollector s2 = player.s;
            HandlerWrapper m = s2.m;
            m.getClass();
            m.e(new EngineTask(s2, (byte) 10));
            player.F();
            Surface surface = player.T;
            // The player's own surface, if any, is released and its reference cleared.
            if (surface != null) {
                surface.release();
                player.T = null;
            }
            player.c0 = CueGroup.EMPTY_TIME_ZERO;
            player.g0 = true;
            // For a non-empty timeline the current period uid must still be found; the message is
            // formatted before checkState on every such call.
            if (!player.m0.a.p()) {
                PlaybackInfo current = player.m0;
                boolean found = current.a.b(current.b.a) != -1;
                StateChecks.checkState(String.format(Locale.US, "periodUid %s not found in timeline %s with size %d",
                                player.m0.b.a,
                                player.m0.a.getClass().getName(),
                                player.m0.a.o()),
                        found);
            }
        }
        // From here loadLocalMedia and reportProgress do nothing, and playing-guarded calls return
        // early until createPlayer runs again; focus goes back to the WebView.
        exoPlayer = null;
        playing = false;
        rootView.setVisibility(View.GONE);
        webView.requestFocus();
        activity.atualizarParametrosPip();
    }

    public void reportProgress(boolean terminou) {
        RemoteMediaClient remoteClient;
        Pair progress;
        CastSession sessao = getActiveSession();
        if (sessao != null) {
            CastThreads.checkMainThread();
            remoteClient = sessao.remoteMediaClient;
        } else {
            remoteClient = null;
        }

        // A connected session's remote client supplies progress; otherwise the local player does,
        // and with neither nothing is sent.
        if (remoteClient == null || getActiveSession() == null) {
            ExoPlayerImpl player = exoPlayer;
            if (player != null) {
                Long l1 = player.getCurrentPosition();
                Long l2 = player.getDuration();

                progress = new Pair(l1, l2);
            } else {
                return;
            }
        } else {

            Long l1 = remoteClient.getApproximateStreamPosition();
            Long l2 = remoteClient.getStreamDuration();

            progress = new Pair(l1, l2);

        }
        long posicao = ((Number) progress.first).longValue();
        long duracao = ((Number) progress.second).longValue();
        // Nothing is sent at position 0; milliseconds become whole seconds, so 65432 ms gives 65,
        // and a duration of 0 or less is sent as 0; with terminou another event type replaces
        // "progresso".
        if (posicao > 0L) {
            String tipoEvento = "progresso";
            if (terminou) {
                tipoEvento = "";
            }
            try {
                JSONObject resultado = new JSONObject()
                        .put("tipo", tipoEvento)
                        .put("posicao", posicao / 1000)
                        .put("duracao", duracao > 0 ? duracao / 1000 : 0L);
                sendToWeb(resultado);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    public void sendToWeb(JSONObject json) {
        // The call is guarded by window.Nativo, so a page without that object ignores it; the
        // callback is null, so any return value is dropped.
        String script = "window.Nativo&&Nativo._player(".concat(json.toString()).concat(")");
        webView.evaluateJavascript(script, null);
    }

    // Relanca excecoes verificadas sem declara-las
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the checked exception propagates as is; callers
        // write throw sneakyThrow(e) only to satisfy the compiler, since this never returns.
        throw (T) thrown;
    }

}
