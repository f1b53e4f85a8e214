package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A channel: title, subtitle, its addresses in the order they are tried, and its Cast address or null.
 */
public final class rp0 {
    public final String a;
    public final String b;
    public final List c;
    public final String d;

    public rp0(String a, String b, List c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    // {"titulo", "subtitulo", "urls": [...], "castUrl" (optional)}
    public static rp0 fromJson(JSONObject canal) throws JSONException {
        JSONArray urls = canal.getJSONArray("urls");
        List enderecos = new ArrayList();
        for (int i = 0; i < urls.length(); i++) {
            enderecos.add(urls.getString(i));
        }
        String castUrl = canal.isNull("castUrl") ? null : canal.getString("castUrl");
        return new rp0(canal.optString("titulo"), canal.optString("subtitulo"), enderecos, castUrl);
    }
}
