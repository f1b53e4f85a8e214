/*
 * Supplies the Google Cast configuration: one method builds a CastOptions from a fixed receiver ID
 * and the library's static default media, extra and extension objects, and the other reports
 * additional session providers as null.
 */
package net.tormerex.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.CastLaunchOptions;
import unnamed.CastMediaOptions;
import unnamed.CastOptions;
import unnamed.CastOptionsExtension;
import unnamed.CastOptionsExtra;
import unnamed.NullChecks;
import unnamed.SessionProvider;

/**
 * Opções do Google Cast usadas pelo app.
 */
public final class CastOpcoes {

    public CastOptions getCastOptions(Context context) {
        ArrayList<String> namespaces = new ArrayList<>();
        CastLaunchOptions launchOptions = new CastLaunchOptions();
        ArrayList<String> outrosNamespaces = new ArrayList<>();
        // Options are built only when these static default media options are non-null; the two
        // namespace lists passed below start empty and the launch options are a fresh default
        // instance.
        CastMediaOptions mediaOptions = CastOptions.DEFAULT_MEDIA_OPTIONS;
        if (mediaOptions != null) {
            CastOptionsExtra extra = CastOptions.DEFAULT_EXTRA;
            CastOptionsExtension extension = CastOptions.DEFAULT_EXTENSION;
            return new CastOptions("CC1AD845", namespaces, true, launchOptions, true, mediaOptions, true,
                0.05000000074505806, false, false, false, outrosNamespaces,
                true, false, extra, extension, false, false);
        }
        // Without default media options no CastOptions is built; the failure is reported through
        // NullChecks and the method otherwise returns null.
        NullChecks.fail("use Optional.orNull() instead of Optional.or(null)");
        return null;
    }

    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Callers receive null rather than an empty list, so they must null-check the result.
        return null;
    }
}
