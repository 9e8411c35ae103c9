/*
 * Records log calls as Event objects in a queue that keeps only the ten most recent, gated by a
 * level filter string given at construction. Warn, info and debug calls record only when the
 * filter names their level, while error, fatal and message calls record whenever the filter is
 * non-empty. Error and fatal calls also hand an ActionContext, holding the options, level, event
 * queue, message and throwable, to TelemetryUtils.submit, so recent events travel with the report.
 * Each path builds its Event with a trimmed, lowercased category.
 */
package telemetry;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventLogger implements Logger {
    /**
     * Shared with every ActionContext submitted, so a report sees the events recorded before it,
     * including its own.
     */
    private final ConcurrentLinkedQueue<Event> events = new ConcurrentLinkedQueue<>();
    private final Options options;
    /**
     * Category used only by message and messageWithData; other methods take their category as an
     * argument.
     */
    private final String category;

    /**
     * Level names matched by substring, e.g. "warn,error" enables WARN and ERROR; an empty filter
     * disables all recording.
     */
    private final String levelFilter;

    public EventLogger(Options options, String category, String levelFilter) {
        this.options = options;
        this.category = category;
        this.levelFilter = levelFilter;
    }

    private boolean isLevelEnabled(Level level) {
        // Compares against the level's lowercase name: filter "info,warn" enables INFO and WARN
        // but not DEBUG.
        return !TelemetryUtils.isEmpty(levelFilter) && levelFilter.contains(level.toString());
    }

    // Keeps only the 10 most recent events.
    private void enqueue(Event event) {
        // Once ten events are held, the oldest is removed first, so the eleventh event evicts the
        // first one recorded.
        if (this.events.size() >= 10) {
            this.events.poll();
        }
        this.events.add(event);
    }

    private static String normalizeCategory(String cat) {
        // Same trim and lowercasing as the inline code in the other methods; Locale.ROOT keeps the
        // result independent of the default locale.
        return cat.trim().toLowerCase(Locale.ROOT).replace("\\s", ".");
    }

    private boolean isEnabled() {
        // Only checks that a filter is set, regardless of which levels it names.
        return !TelemetryUtils.isEmpty(levelFilter);
    }

    void warnWithData(String category, Throwable throwable, Map<String, String> tags) {
        Level level = Level.WARN;
        if (!isLevelEnabled(level)) return;
        // category and throwable must be non-null, since trim and toString are called on them.
        enqueue(new Event(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."), level)
                .setMessage(throwable.toString())
                .addData(tags));
    }
    void warnWithDetail(String category, String message, Throwable throwable, Map<String, String> tags) {
        Level level = Level.WARN;
        if (!isLevelEnabled(level)) return;
        enqueue(new Event(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."), level)
                .setMessage(message + " - " + throwable.toString())
                .addData(tags));

    }

    @Override
    public void log(String category, String message, Throwable throwable, Level level) {
        // Delegates with no tags; the recorded event is an ErrorEvent whatever level is passed.
        logInternal(category, message, throwable, level, null);
    }
    void messageWithData(String message, Map<String, String> tags) {
        if (!isEnabled()) return;
        // Uses the logger's own category, not a per-call one.
        enqueue(new MessageEvent(normalizeCategory(category))
                .setMessage(message)
                .addData(tags));
    }

    public Options getOptions() {
        return options;
    }

    @Override
    public void warn(String category, String message, Throwable throwable) {
        Level level = Level.WARN;
        if (!isLevelEnabled(level)) return;
        enqueue(new Event(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."), level)
                .setMessage(message + " - " + throwable.toString()));

    }


    @Override
    public void debug(String category, String message) {
        if (!isLevelEnabled(Level.DEBUG)) return;
        // Skip messages that are serialized JSON objects.
        if (message != null && message.startsWith("JSONObject")) {
            return;
        }
        enqueue(new DebugEvent(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."))
                .setMessage(message));

    }

    void debugWithDetail(String category, String message, Throwable throwable, Map<String, String> tags) {
        if (!isLevelEnabled(Level.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) {
            return;
        }
        // throwable must be non-null; message is joined as text, so a null message becomes "null -
        // ...".
        enqueue(new DebugEvent(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."))
                .setMessage(message + " - " + throwable.toString())
                .addData(tags));

    }

    @Override
    public void warn(String category, String message) {
        Level level = Level.WARN;
        if (!isLevelEnabled(level)) return;
        enqueue(new Event(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."), level)
                .setMessage(message));


    }

    @Override
    public void debug(String category, String message, Throwable throwable) {
        if (!isLevelEnabled(Level.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) {
            return;
        }
        enqueue(new DebugEvent(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."))
                .setMessage(message + " - " +throwable.toString()));

    }

    @Override
    public Logger withData(ExtraData data) {
        // Wraps this logger together with the data in a new ScopedLogger; this logger itself is
        // unchanged.
        return new ScopedLogger(this, data);
    }

    void fatalWithData(String category, String message, Map<String, String> tags) {
        // Fatal records need only a non-empty filter, not "fatal" in it.
        if (!isEnabled()) return;
        Level level = Level.FATAL;
        // Enqueue happens before submit, so the fatal event is already in the queue passed to
        // ActionContext.
        enqueue(new Event(category.trim().toLowerCase(Locale.ROOT)
               .replace("\\s", "."), level)
               .setMessage(message).addData(tags));
        // The context gets the raw message and no throwable; tags go to both the event and the
        // context.
        TelemetryUtils.submit(new ActionContext(options, level, events, new Message(message), null)
                .addData(tags));
    }

    void logInternal(String category, String message, Throwable throwable, Level level, Map<String, String> tags) {
        if (!isEnabled()) return;
        // message must be non-null, since the StringBuilder(String) constructor throws on null.
        StringBuilder msg = new StringBuilder(message);
        // e.g. "timeout" with an IOException becomes "timeout - java.io.IOException: ..."; without
        // a throwable the text stays as given.
        if (throwable != null) {
            msg.append(" - ");
            msg.append(throwable.toString());
        }
        // Always an ErrorEvent, even when level is another value; the level argument only reaches
        // the ActionContext.
        enqueue(new ErrorEvent(category.trim().toLowerCase(Locale.ROOT)
               .replace("\\s", "."))
               .setMessage(msg.toString()).addData(tags));
        // The context receives the original message without the throwable suffix, plus the
        // throwable itself.
        TelemetryUtils.submit(new ActionContext(options, level, events, new Message(message), throwable)
                .addData(tags));
    }

    void infoWithData(String category, String message, Map<String, String> tags) {
        if (!isLevelEnabled(Level.INFO)) return;
        enqueue(new MessageEvent(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."))
               .setMessage(message).addData(tags));
    }

    @Override
    public EventLogger asLogger() {
        // Already the concrete logger, so it returns itself.
        return this;
    }


    @Override
    public void warn(String category, Throwable throwable) {
        Level level = Level.WARN;
        if (!isLevelEnabled(level)) return;
        enqueue(new Event(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."), level)
                .setMessage(throwable.toString()));

    }

    public void warnWithMessage(String category, String message, Map<String, String> tags) {
        Level level = Level.WARN;
        if (!isLevelEnabled(level)) return;
        enqueue(new Event(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."), level)
                .setMessage(message)
                .addData(tags));

    }


    @Override
    public void fatal(String category, String message) {
        fatalWithData(category, message, null);
    }


    void debugWithData(String category, String message, Map<String, String> tags) {
        if (!isLevelEnabled(Level.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) {
            return;
        }
        enqueue(new DebugEvent(category.trim().toLowerCase(Locale.ROOT)
               .replace("\\s", "."))
               .setMessage(message).addData(tags));
    }


    @Override
    public void error(String category, String message, Throwable throwable) {
        logInternal(category, message, throwable, Level.ERROR, null);
    }


    @Override
    public void info(String category, String message) {
        if (!isLevelEnabled(Level.INFO)) return;
        enqueue(new MessageEvent(category.trim().toLowerCase(Locale.ROOT)
                .replace("\\s", "."))
                .setMessage(message));
    }


    @Override
    public void error(String category, String message) {
        logInternal(category, message, null, Level.ERROR, null);
    }


    @Override
    public void message(String message) {
        if (!isEnabled()) return;
        enqueue(new MessageEvent(normalizeCategory(category))
                .setMessage(message));
    }
}
