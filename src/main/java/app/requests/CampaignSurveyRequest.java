/*
 * Builds a tracking request to the campaign_survey_urls endpoint with a campaign identifier, a
 * survey URL and optional error details; the two-argument constructor passes null for both error
 * fields.
 */
package app.requests;

import events.transport.ResponseListener;

public class CampaignSurveyRequest extends ApiRequest {
    public CampaignSurveyRequest(String cpIdentifier, String surveyUrl) {
        this(cpIdentifier, surveyUrl, null, null);
    }

    public CampaignSurveyRequest(String cpIdentifier, String surveyUrl, Integer errorCode, String errorMessage) {
        super("Track URL", "campaign_survey_urls", (ResponseListener) null);
        markTracking();
        addParam("cp_identifier", cpIdentifier);
        addParam("survey_url", surveyUrl);
        addParam("error_code", errorCode);
        addParam("error_message", errorMessage);
    }
}
