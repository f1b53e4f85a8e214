/*
 * Builds channels from the page's JSON objects; each address string becomes one entry of urls,
 * which EngineListener walks through by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A channel: title, subtitle, its addresses in the order they are tried, and its Cast address or null.
 */
public final class Channel {
    public final String title;
    public final String subtitle;
    public final List urls;
    public final String castUrl;

    public Channel(String title, String subtitle, List urls, String castUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.urls = urls;
        this.castUrl = castUrl;
    }

    // {"titulo", "subtitulo", "urls": [...], "castUrl" (optional)}
    public static Channel fromJson(JSONObject canal) throws JSONException {
        // urls is required: a missing array throws JSONException.
        JSONArray urls = canal.getJSONArray("urls");
        List enderecos = new ArrayList();
        for (int i = 0; i < urls.length(); i++) {
            enderecos.add(urls.getString(i));
        }
        // isNull is true both for an absent key and for JSON null, and both give a null castUrl; a
        // missing title or subtitle falls back to an empty string through optString.
        String castUrl = canal.isNull("castUrl") ? null : canal.getString("castUrl");
        return new Channel(canal.optString("titulo"), canal.optString("subtitulo"), enderecos, castUrl);
    }
}
