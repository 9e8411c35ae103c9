package util;

import java.util.UUID;

/** One session of the ad SDK: a random id, fixed for its lifetime. */
public final class AppSession {
    /**
     * Set once per instance; a new AppSession gets a new id.
     */
    private final String id = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }
}
