/*
 * Asynchronous access to an installation id and auth token, both returned as Play services Tasks.
 */
package installations;

import com.google.android.gms.tasks.Task;

import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationsApi
{
	Task<String> getId();

	Task<InstallationTokenResult> requestToken(boolean forceRefresh);
}
