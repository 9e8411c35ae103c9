package installations;

import tasks.Task;

import com.google.firebase.installations.akwXr66sOu;

public interface InstallationsApi
{
	/**
	 * Resolves to this installation's identifier; the value arrives asynchronously through the
	 * returned task.
	 */
	Task<String> getId();

	/**
	 * When forceRefresh is true a new token is requested even if one is already held; otherwise a
	 * held token may be returned.
	 */
	Task<akwXr66sOu> requestToken(boolean forceRefresh);
}
