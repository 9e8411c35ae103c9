package AdUnit;

/** The request of an app offer impression. */
public class ServerInfo {
    private final String id;
    private final String name;
    private final String url;
    private final String offerId;
    private final String type;

    /**
     * Nothing is checked: any argument may be null, and each getter returns exactly what was
     * passed here.
     */
    public ServerInfo(String id, String name, String url, String offerId, String type) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.offerId = offerId;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getType() {
        return type;
    }
}
