/*
 * Event fixed at ERROR level whose serialized type is "error".
 */
package telemetry;

public class ErrorEvent extends Event {
    public ErrorEvent(String category) {
        super(category, Level.ERROR);
    }

    @Override
    String getType() {
        return "error";
    }
}
