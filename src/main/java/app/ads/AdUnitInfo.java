package app.ads;

/** A survey task as reported with its impressions and clicks. */
public interface AdUnitInfo {
    Integer getId();

    String getName();
}
