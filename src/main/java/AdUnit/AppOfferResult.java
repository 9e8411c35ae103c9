package AdUnit;

/** The result of an app offer impression. */
public class AppOfferResult {
}
