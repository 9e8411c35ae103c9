package io.privonor.protection;

/**
 * Declares no members and is final, so it cannot be subclassed.
 */
public final class ProtectionUtils {
}
