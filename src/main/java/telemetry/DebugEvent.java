package telemetry;

/** Event at DEBUG level, serialized with type "debug". */
public class DebugEvent extends Event {
    public DebugEvent(String category) {
        super(category, Level.DEBUG);
    }

    @Override
    String getType() {
        // The serialized type string, paired with the Level.DEBUG that the constructor sets.
        return "debug";
    }
}
