package telemetry;

/** Event at INFO level, serialized with type "message". */
public class MessageEvent extends Event {
    public MessageEvent(String category) {
        // The level is fixed at INFO; only the category varies.
        super(category, Level.INFO);
    }

    @Override
    String getType() {
        return "message";
    }
}
