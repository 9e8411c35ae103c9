package messages;

/** Base of the messages that the ad SDK's value callbacks deliver. */
public abstract class BaseMessage {
}
