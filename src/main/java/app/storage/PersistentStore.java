package app.storage;

import java.util.ArrayList;
import java.util.List;

import app.support.DrawableUtils;

/** The requests stored under one key of the survey SDK's store. */
public class PersistentStore {
    private final String key;
    private final List<Object> items = new ArrayList<>();

    public PersistentStore(String key) {
        this.key = key;
    }

    /** Replaces the held items with the stored ones. */
    @SuppressWarnings("unchecked")
    public void load() {
        // Cleared first, so a missing or unreadable entry leaves the list empty rather than
        // holding old items.
        items.clear();
        // Raw ArrayList: element types are never checked, hence the unchecked suppression.
        ArrayList<Object> stored = DrawableUtils.load(key, ArrayList.class);
        if (stored != null) {
            items.addAll(stored);
        }
    }

    public List<Object> getItems() {
        return items;
    }
}
