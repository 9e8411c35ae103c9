package AdUnit;

/** An app offer shown to the user. */
public interface AppOffer {
    String getId();

    String getName();

    /**
     * The link an offer opens, as the offer gives it.
     */
    String getUrl();

    String getOfferId();

    String getType();
}
