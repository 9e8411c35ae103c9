/*
 * Turns a URL's query string into a map from parameter name to value using Android's Uri parsing;
 * normalize returns its argument unchanged.
 */
package app.support;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UrlParams {

    /**
     * Parses query parameters.
     * @param url url.
     * @return map of parameters.
     */
    public static Map<String, String> parseQueryParams(final String url) {
        Uri uri = Uri.parse(url);
        Set<String> queryPairs = uri.getQueryParameterNames();
        Map<String, String> result = new HashMap<>();
        for (String qp: queryPairs) {
            // getQueryParameter returns the first value, so for ?a=1&a=2 the map holds a=1.
            result.put(qp, uri.getQueryParameter(qp));
        }
        return result;
    }

    public static String normalize(final String url) {
        return url;
    }
}
