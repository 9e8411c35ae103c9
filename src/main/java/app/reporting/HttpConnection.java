/*
 * Performs one blocking HTTP request and keeps its outcome in public fields. The constructor
 * normalises the address. execute sends requestHeaders and stored cookies, reads the status,
 * headers and body, then copies Set-Cookie values into the shared CookieManager. The result fields
 * are filled only during execute, and connected turns true at its end.
 */
package app.reporting;

import android.net.Uri;
import android.webkit.CookieManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpConnection {
    
    public int responseCode;
    public String body;
    public Map<String, List<String>> headers;
    public URL url;
    public Map<String, String> requestHeaders;
    
    public boolean connected = false;
    
    public HttpConnection(String url) throws MalformedURLException {
        Uri uri = Uri.parse(url);
        // A scheme-less address gets http, since new URL would otherwise throw
        // MalformedURLException for lacking a protocol.
        if (uri.isRelative()) {
            uri = uri.buildUpon().scheme("http").build();
        }
        this.url = new URL(uri.toString());
    }
    
    public final void syncCookies(String key) {
        // Reads the response headers, so it needs execute to have filled headers first.
        List<String> cookiList = headers.get(key);
        if (cookiList != null) {
            CookieManager manager = CookieManager.getInstance();
            for (String cookie : cookiList) {
                manager.setCookie(url.toString(), cookie);
            }
            // flush writes the new cookies to persistent storage.
            manager.flush();
        }
    }
    
    public HttpConnection execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (MapUtils.isNotEmpty(requestHeaders)) {
            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                String value = entry.getValue();
                // Values that Util.StringUtils.isEmpty accepts are sent as an empty string.
                if (Util.StringUtils.isEmpty(value)) {
                    value = "";
                }
                connection.addRequestProperty(entry.getKey(), value);
            }
        }
        // Cookies are looked up by host here, while syncCookies stores them under the full URL.
        String cookie = CookieManager.getInstance().getCookie(url.getHost());
        if (cookie != null && !cookie.isEmpty()) {
            connection.addRequestProperty("Cookie", cookie);
        }
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            Util.Logger.warn("HttpConnection", e.getMessage());
            // retry once after a failed read of the response code
            responseCode = connection.getResponseCode();
        }
        headers = Collections.unmodifiableMap(connection.getHeaderFields());
        InputStream inputStream;
        // getInputStream throws for error statuses such as 404, so the body then comes from the
        // error stream, which can be null.
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            inputStream = connection.getErrorStream();
        }
        if (inputStream != null) {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                result.write(buffer, 0, length);
            }
            result.close();
            // The body is decoded as UTF-8 whatever charset the response declares.
            body = result.toString("UTF-8");
        } else {
            body = "";
        }
        synchronized (this) {
            syncCookies("Set-Cookie");
            syncCookies("Set-Cookie2");
        }
        connection.disconnect();
        // Set only after the whole body is read, so a true value means body and headers are
        // filled.
        connected = true;
        return this;
    }
}
