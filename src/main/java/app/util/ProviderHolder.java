/*
 * Gives out a shared Provider, which starts as the no-op instance.
 */
package app.util;

public final class ProviderHolder {
	
	private static final Provider defaultProvider = new NoOpProvider(null);
	
	/**
	 * volatile, so a new value is seen by reads on other threads.
	 */
	private static volatile Provider currentProvider = defaultProvider;
	
	public static Provider getProvider() {
		return currentProvider;
	}
}
