/*
 * Declares an empty final class with no constants or other members.
 */
package events.transport;

public final class EventConstants {
}
