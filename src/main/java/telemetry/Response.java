/*
 * Holds an HTTP-style status code, the response text and an optional error body.
 */
package telemetry;

public class Response {
    private final int code;
    private final ErrorBody errorResponse;
    private final String response;

    public Response(int status, String text, ErrorBody error) {
        this.code = status;
        this.response = text;
        this.errorResponse = error;
    }

    public ErrorBody getErrorResponse() {
        return errorResponse;
    }

    public boolean isSuccessful() {
        // Only 2xx codes count: 204 is successful, while 199 and 300 are not.
        return code >= 200 && code < 300;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // Headers are not held, so the text always shows headers=null.
        return "Result{" +
                "code=" + code +
                ", response='" + response + '\'' +
                ", errorResponse=" + errorResponse +
                ", headers=" + null +
                '}';
    }

    public int getCode() {
        return code;
    }
}
