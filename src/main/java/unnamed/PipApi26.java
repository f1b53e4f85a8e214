/*
 * Keeps the API 26 picture-in-picture types in their own class, so only code that calls into it
 * loads them.
 */
package unnamed;

import android.app.PictureInPictureParams;

public final class PipApi26 {
    private PipApi26() { }

    // Calling this loads the class (and its API 26 types) inside the caller's try.
    public static void load() { }

    public static PictureInPictureParams.Builder newParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
