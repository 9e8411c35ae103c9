package app.reporting;

/** The app's id, user and the reporting API's base URL. */
public class AppConfig {
    public final String appId;
    public final String userId;
    public final String baseUrl;

    public AppConfig(String appId, String userId, String baseUrl) {
        this.appId = appId;
        this.userId = userId;
        this.baseUrl = baseUrl;
    }
}
