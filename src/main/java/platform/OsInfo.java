package platform;

/**
 * A text sequence that a SequenceComparator copies ranges between.
 */
public interface OsInfo {
}
