/*
 * Interface with no methods, and ProviderHolder hands out an instance of it.
 */
package app.util;

public interface Provider {
}
