package io.privonor.protection;

/**
 * <p>
 * Represents a problem with the use of the {@code PrivonorProtectionNative} module.
 *
 */
public class NativeProtectionException extends ServerInfo {

    NativeProtectionException (String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Prefixes every message with the module name, so it can be told apart from other ServerInfo
     * errors in logs.
     */
    @Override
    public String getMessage () {
        return "PrivonorProtectionNative: " + super.getMessage();
    }
}
