package telemetry;

/** The body of a failed submission. */
public class ErrorBody {
    /**
     * The error stream's text; empty when the server sent no body.
     */
    private final String detail;

    public ErrorBody(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return "ErrorBody{detail='" + detail + "'}";
    }
}
