/*
 * Checks and installs an update APK kept in the app's files directory, and reports problems to the
 * page in the WebView. inspectApk vets a downloaded file against the installed package. installApk
 * asks for install permission if needed, streams the file into a PackageInstaller session,
 * registers this object for the session's status broadcast and then commits. Messages reach the
 * page through sendEvent, which runs a script on the UI thread, so either method may report from
 * any thread.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import net.tormerex.app.MainActivity;

import org.json.JSONObject;

// The installer's status comes back to onReceive, which opens its confirmation screen.
public final class AppUpdater extends BroadcastReceiver {
    public final MainActivity activity;
    public final WebView webView;
    public Object downloadCall;

    public AppUpdater(MainActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * installApk always reads this path: update.apk in the app's private files directory.
     */
    public File apkFile() {
        return new File(activity.getFilesDir(), "update.apk");
    }

    /**
     * Returns null when the file is acceptable, otherwise a user-facing message. The checks run in
     * order: the file must parse as a package archive, its package name must match this app, and
     * its versionCode must be strictly higher than the installed one. NameNotFoundException can
     * only come from looking up the installed package.
     */
    public String inspectApk(File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = activity.getPackageManager();
        PackageInfo apk = pm.getPackageArchiveInfo(file.getPath(), 0);
        if (apk == null) {
            return "O arquivo baixado não é um APK válido.";
        }
        if (!activity.getPackageName().equals(apk.packageName)) {
            return "O APK baixado não é deste aplicativo.";
        }
        // An equal version is rejected: with 12 installed, a downloaded 12 fails and 13 passes.
        if (apk.versionCode <= pm.getPackageInfo(activity.getPackageName(), 0).versionCode) {
            return "A versão baixada não é mais nova que a instalada.";
        }
        return null;
    }

    public void installApk() {
        PackageManager pm = activity.getPackageManager();
        String pkg = activity.getPackageName();
        // From API 26 the user must allow this app to install packages. Without that permission,
        // the settings screen for this package opens, the page is told to try again, and no
        // session is created.
        if (Build.VERSION.SDK_INT >= 26 && !pm.canRequestPackageInstalls()) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + pkg)));
            sendEvent("permissao", "Permita instalar apps desta fonte e toque em atualizar de novo.");
            return;
        }
        File apk = apkFile();
        PackageInstaller installer = pm.getPackageInstaller();
        try {
            // The session id is also used as the PendingIntent request code below, so each session
            // gets its own PendingIntent.
            int id = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(id)) {
                // Copies the whole APK into the session in 64 KiB chunks, with the file length
                // declared up front; fsync persists the written bytes before the stream closes and
                // the session is committed.
                try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("update.apk", 0, apk.length())) {
                    byte[] data = new byte[65536];
                    int n;
                    while ((n = in.read(data)) > 0) {
                        out.write(data, 0, n);
                    }
                    session.fsync(out);
                }
                // The status broadcast uses an action unique to this package and is restricted to
                // it by setPackage. The receiver is registered before commit so that no status is
                // missed.
                Intent status = new Intent(pkg + ".INSTALAR").setPackage(pkg);
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.registerReceiver(this, new IntentFilter(status.getAction()), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    activity.registerReceiver(this, new IntentFilter(status.getAction()));
                }
                // From API 31 a PendingIntent must declare its mutability; it is mutable so the
                // installer can add its status extras to the broadcast.
                int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
                session.commit(PendingIntent.getBroadcast(activity, id, status, flags).getIntentSender());
            }
        } catch (IOException e) {
            // Only I/O failures while creating, writing or committing the session reach this
            // message.
            sendEvent("erro", "Não foi possível instalar a atualização.");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status counts as failure. When the installer needs the user to confirm, it
        // supplies an Intent in EXTRA_INTENT, which is started, and the receiver stays registered
        // for the final status; any other status unregisters it.
        if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            activity.startActivity(confirm);
        } else {
            activity.unregisterReceiver(this);
        }
    }

    /**
     * Wraps a type and a message into one JSON object, with keys tipo and mensagem, for the page.
     */
    private void sendEvent(String tipo, String mensagem) {
        sendEvent(new JSONObject(Map.of("tipo", tipo, "mensagem", mensagem)));
    }

    public void sendEvent(JSONObject json) {
        // The script does nothing unless window.Nativo exists on the page, and the JSON is
        // inserted as an object literal. WebView calls must run on the UI thread, hence
        // runOnUiThread.
        String script = "window.Nativo&&Nativo._atualizacao(" + json + ")";
        activity.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }
}
