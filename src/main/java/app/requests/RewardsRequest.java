/*
 * Builds a GET request to campaign_completes that requires a session and adds user and session
 * parameters just before sending.
 */
package app.requests;

import adunit.RewardStatus;
import app.core.SdkContext;
import events.transport.ResponseListener;

public class RewardsRequest extends ApiRequest {

    public RewardsRequest(final ResponseListener responseListener) {
        super("Rewards", "campaign_completes", responseListener);
        setMethod(RequestMethod.TRRequestHTTPTypeGET);
        setRequiresSession(true);
    }

    @Override
    public void beforeSend() {
        addUserParams();
        addSessionParams();
    }

    @Override
    public boolean shouldSkip() {
        final RewardStatus rewardStatus = SdkContext.getInstance().getRewardStatus();
        // The request is skipped when rewards are disabled or the reward status count is zero.
        return rewardStatus.isDisabled() || rewardStatus.getCount() == 0;
    }
}
