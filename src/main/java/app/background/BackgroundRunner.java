package app.background;

import coroutines.SuspendCallback;

/**
 * A unit of background work with an optional next-run delay.
 */
public interface BackgroundRunner
{
	Object backgroundRun(SuspendCallback continuation);

	/**
	 * Null means no further run is requested.
	 */
	Long getScheduleBackgroundRunIn();
}
