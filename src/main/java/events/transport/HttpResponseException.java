/*
 * Unchecked exception describing an HTTP failure as "HTTP <status> <body>", or "Response == null"
 * when no response exists. It also keeps the status code and body, falling back to 0 and null for
 * a null response.
 */
package events.transport;

public class HttpResponseException extends RuntimeException {
    private final int statusCode;
    private final String statusMessage;

    public HttpResponseException(final EventResponse eventResponse) {
        // The message must be built by a static helper because nothing else may run before
        // super().
        super(describe(eventResponse));

        this.statusCode = eventResponse != null ? eventResponse.getStatusCode() : 0;
        this.statusMessage = eventResponse != null ? eventResponse.getBody() : null;
    }

    private static String describe(final EventResponse eventResponse) {
        if (eventResponse != null) {
            return new StringBuilder()
                    .append("HTTP ")
                    .append(eventResponse.getStatusCode())
                    .append(" ")
                    .append(eventResponse.getBody())
                    .toString();
        } else {
            return "Response == null";
        }
    }
}
