/*
 * Holds the settings for one ad unit, set once in the constructor with no setters. The placement
 * and content URL are always supplied, and the other three values are optional.
 */
package app.ads2;

public class AdUnitConfig {

	private String placement;
	private String contentUrl;
    private String adUnitId;
    private String appId;
    /**
     * Boxed, so a missing count reads as null rather than zero.
     */
    private Integer maxAdCount;

	public AdUnitConfig(String placement, String contentUrl) {
		// The ad unit id, app id and max ad count stay null here, so callers of their getters must
		// allow for null.
		this(placement, contentUrl, null, null, null);
	}

	public String getAdUnitId() {
		return this.adUnitId;
	}

	public String getContentUrl() {
		return this.contentUrl;
	}

	public String getPlacement() {
		return this.placement;
	}

	public Integer getMaxAdCount() {
		return this.maxAdCount;
	}

	public String getAppId() {
		return this.appId;
	}

	public AdUnitConfig(String placement, String contentUrl, String adUnitId, String appId, Integer maxAdCount) {
		this.placement = placement;
		this.contentUrl = contentUrl;
		this.adUnitId = adUnitId;
		this.appId = appId;
		this.maxAdCount = maxAdCount;
	}

}
