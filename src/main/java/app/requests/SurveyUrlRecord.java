/*
 * Holds one survey URL report: the campaign identifier, survey URL, optional error code and
 * message, and a timestamp, all set once in the constructor and exposed only through getters.
 */
package app.requests;

public class SurveyUrlRecord {
    private final String cpIdentifier;
    private final String surveyUrl;
    /**
     * errorCode and timestamp are boxed types, so they can be null; callers that unbox them need a
     * null check first.
     */
    private final Integer errorCode;
    private final String errorMessage;
    private final Long timestamp;

    public SurveyUrlRecord(final String cpIdentifier, final String surveyUrl, final Integer errorCode,
                           final String errorMessage, final Long timestamp) {
        this.cpIdentifier = cpIdentifier;
        this.surveyUrl = surveyUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.timestamp = timestamp;
    }

    public String getCpIdentifier() {
        return cpIdentifier;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }
}
