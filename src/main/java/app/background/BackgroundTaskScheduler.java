/*
 * Contract for starting background services as a Kotlin suspend call, cancelling them, and keeping
 * a reschedule flag.
 */
package app.background;

import kotlin.coroutines.Continuation;

public interface BackgroundTaskScheduler
{
	Object runBackgroundServices(Continuation continuation);

	void setNeedsJobReschedule(boolean value);

	boolean getNeedsJobReschedule();

	boolean cancelRunBackgroundServices();
}
