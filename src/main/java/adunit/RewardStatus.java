package adunit;

/** Whether rewards may be fetched, and how many completed surveys await fetching. */
public class RewardStatus {
    /**
     * Until set, disabled is false and count is 0.
     */
    private boolean disabled;
    private int count;

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
