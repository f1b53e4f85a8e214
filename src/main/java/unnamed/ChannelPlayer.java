package unnamed;

import android.content.Context;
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
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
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

    public ou exoPlayer;
    public final hf castContext;
    public final CastSessionListener sessionListener;
    public boolean casting;
    public long savedPositionMs;

    public List channels = Collections.EMPTY_LIST;
    public int channelIndex;
    public int itemIndex;
    public boolean playing;
    public boolean fullscreen;
    public boolean transitioning;
    public int normalWidth;
    public int normalHeight;
    public int marginLeft;
    public int marginTop;
    public int fullResizeMode;
    public int pendingValue;

    public final ProgressReporter hideControlsRunnable;
    public final Handler handler;
    public final PlayerTask autoHideRunnable;

    public String channelInput;
    public String pendingTitle;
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
        hf ca = null;
        if (!tvMode) {
            try {
                int resultado = a00.d.b(activity, b00.a);
                if (resultado == 0) {
                    ca = hf.a(activity);
                }
            } catch (Exception e) {
                // Cast fica desativado
            }
        }

        castContext = ca;
        sessionListener = new CastSessionListener(this, (byte) 20);
        rootView.setVisibility(8);
        container.addView(rootView, new FrameLayout.LayoutParams(0, 0));
        playerView.setUseController(false);
        playerView.setResizeMode(0);
        playerView.setShowBuffering(2);

        rootView.setOnClickListener(new PlayerClickListener(this, (byte) 0));
        Button anterior = rootView.findViewById(R.id.anterior);
        anterior.setOnClickListener(new PlayerClickListener(this, (byte) 1));
        Button proximo = rootView.findViewById(R.id.proximo);
        proximo.setOnClickListener(new PlayerClickListener(this, (byte) 2));
        Button sairTelaCheia = rootView.findViewById(R.id.sairTelaCheia);
        sairTelaCheia.setOnClickListener(new PlayerClickListener(this, (byte) 3));
        if (castContext != null) {
            gf.a(activity, miniCastButton);
            gf.a(activity, fullCastButton);
            fullCastButton.setVisibility(View.VISIBLE);
            h9.g();
            castContext.c.a(sessionListener);
        }
        pendingTitle = "";
        channelInput = "";
        channelLabelHider = new PlayerTask(this, (byte) 1);
    }

    public void switchChannel(int direcao) {
        if (playing && channels.size() >= 2) {
            channelIndex = (channelIndex + direcao + channels.size()) % channels.size();
            selectChannel();
            try {
                sendToWeb(new JSONObject().put("tipo", "canal").put("idx", channelIndex));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    public void selectChannel() {
        itemIndex = 0;
        Channel canal = (Channel) channels.get(channelIndex);
        titleView.setText(canal.title);
        subtitleView.setText(canal.subtitle);
        if (fullscreen) {
            updateControlsVisibility(true);
        }
        if (getActiveSession() != null) {
            loadCastMedia();
        } else {
            loadLocalMedia();
        }
    }

    public void loadLocalMedia() {
        ou player = exoPlayer;
        if (player == null) {
            return;
        }
        channelLabel.setVisibility(View.GONE);
        String url = (String) ((Channel) channels.get(channelIndex)).urls.get(itemIndex);
        // Monta o MediaItem a partir da URL
        int itemDefault = xc0.g;
        bw clipping = new bw();
        ImmutableCollection emptyItems = ImmutableList.of();
        ImmutableList emptyList = ImmutableList.of();
        List streamKeys = Collections.EMPTY_LIST;
        ImmutableCollection emptyItems2 = ImmutableList.of();
        ImmutableList emptyList2 = ImmutableList.of();
        sc0 liveConfig = new sc0();
        vc0 requestMetadata = vc0.a;
        Uri uri = url == null ? null : Uri.parse(url);
        uc0 localConfig = uri != null
                ? new uc0(uri, null, null, streamKeys, emptyList2, -9223372036854775807L)
                : null;
        xc0 media = new xc0("", new rc0(clipping), localConfig, new tc0(liveConfig), ed0.C, requestMetadata);
        if (casting) {
            long posicao = Math.max(savedPositionMs, player.k() > 0L ? player.k() : 0L);
            ImmutableList items = ImmutableList.of(media);
            player.U();
            ArrayList sources = player.c(items);
            player.U();
            player.K(sources, 0, posicao, false);
        } else {
            ImmutableList items = ImmutableList.of(media);
            player.U();
            ArrayList sources = player.c(items);
            player.U();
            player.K(sources, -1, -9223372036854775807L, true);
        }
        player.D();
        player.U();
        player.R(1, true);
    }

    public lf getActiveSession() {
        if (castContext != null) {
            h9.g();
            dz0 sessionManager = castContext.c;
            if (sessionManager != null) {
                h9.g();
                cz0 current = sessionManager.c();
                lf sessao = current instanceof lf ? (lf) current : null;
                if (sessao != null && sessao.a()) {
                    return sessao;
                }
            }
        }
        return null;
    }

    public void loadCastMedia() {
        lf sessao = getActiveSession();
        if (sessao != null) {
            lv0 remoteClient;
            h9.g();
            remoteClient = sessao.j;

            if (remoteClient == null) {
                return;
            }
            Channel canal = (Channel) (channelIndex >= 0 && channelIndex < channels.size()
                    ? channels.get(channelIndex)
                    : null);
            if (canal == null) {
                return;
            }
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

            dd0 metadata = new dd0(1);

            String titulo = canal.title;
            String subtituloTxt = canal.subtitle;
            dd0.b("com.google.android.gms.cast.metadata.TITLE");
            BaseBundle extras = metadata.g;
            extras.putString("com.google.android.gms.cast.metadata.TITLE",
                    titulo);
            dd0.b("com.google.android.gms.cast.metadata.SUBTITLE");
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
            int streamType = casting ? 1 : 2;
            MediaInfo mediaInfo = new MediaInfo(url, streamType, tipo, metadata, -1L,
                    null, null, null, null, null, null, null, -1L, null, null, null, null);

            long startTime = -1L;
            if (casting && savedPositionMs > 0) {
                startTime = savedPositionMs;
            }
            bd0 requestData = new bd0(
                    mediaInfo, null, true, startTime, 1.0, null, null, null, null, null, null, 0L);

            h9.g();
            if (!remoteClient.q()) {
                lv0.p();
            } else {
                lv0.r(new yg1(remoteClient, requestData, (byte) 1));
            }
        }
    }

    public final void onCastConnected(lf sessao) {
        TextView transmitindo = castingLabel;
        ou player = exoPlayer;
        if (player != null) {
            if (casting && player.k() > 0L) {
                savedPositionMs = player.k();
            }

            // Interrompe a reproducao local
            ou locPlayer = player;
            locPlayer.U();
            locPlayer.P(null);
            Object emptyCues = rk.b;
            ImmutableCollection emptyItems = ImmutableList.of();
            ImmutableList emptyList = ImmutableList.of();
            long positionMs = locPlayer.m0.s;
            rk cues = new rk(emptyList);
            locPlayer.c0 = cues;
        }

        h9.g();
        CastDevice castDevice = sessao.k;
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
        if (playing) {
            loadCastMedia();
        }
        activity.atualizarParametrosPip();
    }

    public final void createPlayer() {
        og0 httpFactory = new og0((bm0) mu0.c.a());
        httpFactory.i = "StreamBox/0.1.5 (Android)";
        i8 renderersFactory = new i8();
        MainActivity context = activity;
        renderersFactory.g = context;
        renderersFactory.h = new od(context, false);
        renderersFactory.f = true;
        bu builder = new bu(context, renderersFactory);
        ln mediaSourceFactory = new ln(httpFactory, new lm());
        StateChecks.checkState(!builder.n);
        builder.c = new kn(mediaSourceFactory, (byte) 1);
        StateChecks.checkState(!builder.n);
        builder.i = 10000;
        StateChecks.checkState(!builder.n);
        builder.j = 10000;
        StateChecks.checkState(!builder.n);
        builder.n = true;
        ou player = new ou(builder);
        EngineListener listener = new EngineListener(this);
        player.m.a(listener);
        playerView.setPlayer(player);
        exoPlayer = player;
    }

    public void showChannelNumber(int digito) {
        if (channelInput.length() >= 4) {
            channelInput = "";
        }
        channelInput = channelInput + digito;
        String texto = "Canal ".concat(channelInput);
        TextView aviso = channelLabel;
        aviso.setText(texto);
        aviso.setVisibility(View.VISIBLE);
        handler.removeCallbacks(channelLabelHider);
        handler.postDelayed(channelLabelHider, 1500L);
    }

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
        if (!fullscreen && !transitioning) {
            applyLayout();
        }
    }

    public final void applyLayout() {
        View root = rootView;
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        if (fullscreen || transitioning) {
            params.width = -1;
            params.height = -1;
            params.leftMargin = 0;
            params.topMargin = 0;
        } else {
            params.width = normalWidth;
            params.height = normalHeight;
            params.leftMargin = marginLeft;
            params.topMargin = marginTop;
        }

        root.setLayoutParams(params);

        int resizeMode = 0;
        if (fullscreen && !transitioning) {
            resizeMode = fullResizeMode;
        }
        playerView.setResizeMode(resizeMode);

        int castVisibility = 0;
        if (castContext == null || fullscreen || transitioning) {
            castVisibility = 8;
        }
        miniCastButton.setVisibility(castVisibility);
    }

    public void setFullscreen(boolean isFullscreen, boolean atualizarLocal) {
        if (!isFullscreen && casting) {
            releasePlayer();
            return;
        }
        if (playing && isFullscreen != fullscreen) {
            fullscreen = isFullscreen;
            if (!tvMode) {
                activity.setRequestedOrientation(isFullscreen ? 6 : -1);
            }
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

            activity.atualizarInsets();
            applyLayout();
            updateControlsVisibility(isFullscreen);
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
        return playing
                && !tvMode
                && getActiveSession() == null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public void updateControlsVisibility(boolean mostrar) {
        handler.removeCallbacks(autoHideRunnable);
        int visibility = 0;
        if (casting) {
            controls.setVisibility(View.GONE);
            if (!mostrar || !fullscreen || transitioning) {
                visibility = 8;
            }

            topBar.setVisibility(visibility);
            if (visibility == 0) {
                playerView.h(playerView.g());
            } else {
                gp0 controller = playerView.q;
                if (controller != null) {
                    controller.f();
                }
            }
            return;
        }
        if (!mostrar || !fullscreen || transitioning) {
            visibility = 8;
        }
        topBar.setVisibility(visibility);
        controls.setVisibility(visibility);
        if (visibility == 0) {
            if (tvMode && controls.findFocus() == null) {
                int seloFocus = channels.size() > 1 ? R.id.proximo : R.id.sairTelaCheia;
                rootView.findViewById(seloFocus).requestFocus();
            }
            handler.postDelayed(autoHideRunnable, 4000L);
        }
    }

    public void releasePlayer() {
        handler.removeCallbacks(autoHideRunnable);
        if (casting) {
            handler.removeCallbacks(hideControlsRunnable);
            reportProgress(true);
            casting = false;
            playerView.setUseController(false);
            playerView.setFocusable(false);
            playerView.setControllerVisibilityListener((wp0) null);
        }

        if (fullscreen) {
            setFullscreen(false, false);
        }

        ou player = exoPlayer;
        if (player != null) {
            // Libera o ExoPlayer
            StringBuilder sb = new StringBuilder()
                    .append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [")
                    .append("AndroidXMedia3/1.11.1").append("] [")
                    .append(k81.a).append("] [");
            HashSet registeredModules = yc0.a;
            String registeredNames;
            synchronized (yc0.class) {
                registeredNames = yc0.b;
            }
            String releaseMessage = sb.append(registeredNames).append("]").toString();
            Log.i("ExoPlayerImpl", releaseMessage);
            player.U();
            player.y.i();
            player.z.b(false);
            player.A.a(false);

            og0 deviceIdHelper = player.E;
            if (Build.VERSION.SDK_INT >= 34 && deviceIdHelper != null) {
                Context context = (Context) ((WeakReference) deviceIdHelper.g).get();
                if (context != null) {
                    context.unregisterDeviceIdChangeListener((nu) deviceIdHelper.h);
                }
            }

            v21 audioHelper = player.D;
            audioHelper.f.f();
            audioHelper.a.E(audioHelper.b);

            xu internalPlayer = player.l;
            if (!internalPlayer.L) {
                if (internalPlayer.n.getThread().isAlive()) {
                    internalPlayer.L = true;
                    aj completerado = new aj(0);
                    internalPlayer.l.c(7, completerado).b();
                    if (!completerado.b(500L)) {
                        player.m.f(10, new tl((byte) 16));
                    }
                }
            }
            player.m.d();
            player.j.f();
            dm u = player.u;
            vl s = player.s;
            CopyOnWriteArrayList g = (CopyOnWriteArrayList) u.c.g;

            for (pc matchingItems : (CopyOnWriteArrayList<pc>) g) {
                if (matchingItems.b == s) {
                    matchingItems.c = true;
                    g.remove(matchingItems);
                }
            }
            bo0 playbackInfo = player.m0;
            if (playbackInfo.p) {
                bo0 playbackInfoCopy = playbackInfo.a();

                playbackInfo = playbackInfoCopy;
                player.m0 = playbackInfoCopy;
            }
            bo0 idleInfo = ou.z(playbackInfo, 1);
            player.m0 = idleInfo;
            bo0 resetInfo = idleInfo.c(idleInfo.b);
            player.m0 = resetInfo;

            resetInfo.q = resetInfo.s;
            player.m0.r = 0L;

            vl s2 = player.s;
            a41 m = s2.m;
            m.getClass();
            m.e(new n2(s2, (byte) 10));
            player.F();
            Surface surface = player.T;
            if (surface != null) {
                surface.release();
                player.T = null;
            }
            player.c0 = rk.c;
            player.g0 = true;
            if (!player.m0.a.p()) {
                bo0 current = player.m0;
                boolean found = current.a.b(current.b.a) != -1;
                StateChecks.checkState(String.format(Locale.US, "periodUid %s not found in timeline %s with size %d",
                                player.m0.b.a,
                                player.m0.a.getClass().getName(),
                                player.m0.a.o()),
                        found);
            }
        }
        exoPlayer = null;
        playing = false;
        rootView.setVisibility(View.GONE);
        webView.requestFocus();
        activity.atualizarParametrosPip();
    }

    public void reportProgress(boolean terminou) {
        lv0 remoteClient;
        Pair progress;
        lf sessao = getActiveSession();
        if (sessao != null) {
            h9.g();
            remoteClient = sessao.j;
        } else {
            remoteClient = null;
        }

        if (remoteClient == null || getActiveSession() == null) {
            ou player = exoPlayer;
            if (player != null) {
                Long l1 = player.k();
                Long l2 = player.p();

                progress = new Pair(l1, l2);
            } else {
                return;
            }
        } else {

            Long l1 = remoteClient.a();
            Long l2 = remoteClient.e();

            progress = new Pair(l1, l2);

        }
        long posicao = ((Number) progress.first).longValue();
        long duracao = ((Number) progress.second).longValue();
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
        String script = "window.Nativo&&Nativo._player(".concat(json.toString()).concat(")");
        webView.evaluateJavascript(script, null);
    }

    // Relanca excecoes verificadas sem declara-las
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
