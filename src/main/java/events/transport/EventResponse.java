/*
 * Wraps the HTTP response to one ApiRequest. The constructor reads the body as UTF-8, parses it
 * into a JSONObject (an empty object when the body is null or empty), and records the success
 * flag, headers and status code. It then checks the optional "sig" field. Any exception along the
 * way, including a failed signature check, is logged with the request name and leaves the response
 * marked invalid instead of propagating.
 */
package events.transport;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.SdkContext;
import app.network.HttpResponse;
import app.requests.ApiRequest;
import app.support.HmacSigner;
import app.support.TrLogger;

class EventResponse {
    private ApiRequest event;
    private String body;
    private boolean valid;
    private Map<String, List<String>> headers;
    private JSONObject json;
    private int statusCode;

    EventResponse(final ApiRequest event, final HttpResponse response) {
        try {
            this.event = event;
            body = response.readBody("utf-8");
            json = body != null && !body.isEmpty() ? new JSONObject(body) : new JSONObject();

            valid = response.isSuccessful();
            headers = response.getHeaders();
            statusCode = response.getStatusCode();

            // A mismatch is thrown only to be caught below, so callers see it solely as isValid()
            // returning false.
            if (!verifySignature()) {
                throw new InvalidSignatureException(
                        String.format("Couldn't verify signature for response - %s", json.toString()));
            }

        } catch (Exception e) {
            // Reached for parse errors and signature failures alike; valid is forced to false even
            // if the server reported success.
            TrLogger.error(event.getName() + " " + e.getMessage());
            valid = false;
        }
    }

    // Responses without a "sig" field are accepted as they are.
    private boolean verifySignature() {
        // A missing or empty "sig" both fall through to return true.
        try {
            String sig = null;
            if (json.has("sig")) {
                sig = json.getString("sig");
            }

            if (sig != null && sig.length() > 0) {
                // The signing key is derived per call by HMAC-signing the SDK key with a fixed
                // string.
                final String key = HmacSigner.sign(SdkContext.getInstance().getSdkKey(), "SIGNER_SECRET_PLACEHOLDER");
                // The digest is recomputed over the remaining fields, so "sig" must come out
                // first; this also means getJson() never returns the "sig" field once it was
                // checked.
                json.remove("sig");
                final String calculated = HmacSigner.sign(json.toString(), key);
                // Compared ignoring case, so differently cased encodings of the same digest still
                // match.
                return calculated.equalsIgnoreCase(sig);
            }
        } catch (JSONException | NoSuchAlgorithmException | InvalidKeyException e) {
            TrLogger.errorWithThrowable(e.getMessage(), e);
            // JSON or crypto failures count as a failed verification.
            return false;
        }
        return true;
    }

    public boolean isValid() {
        return valid;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public JSONObject getJson() {
        return json;
    }

    public ApiRequest getEvent() {
        return event;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
