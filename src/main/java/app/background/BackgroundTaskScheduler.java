package app.background;

import coroutines.SuspendCallback;

/**
 * Starts, cancels and tracks rescheduling of background service runs.
 */
public interface BackgroundTaskScheduler
{
	/**
	 * Suspending call; the result or suspension marker is returned as Object.
	 */
	Object runBackgroundServices(SuspendCallback continuation);

	void setNeedsJobReschedule(boolean value);

	boolean getNeedsJobReschedule();

	boolean cancelRunBackgroundServices();
}
