/*
 * Contract for running background work as a Kotlin suspend call and reporting a nullable Long
 * schedule value.
 */
package app.background;

import kotlin.coroutines.Continuation;

public interface BackgroundRunner
{
	Object backgroundRun(Continuation continuation);

	Long getScheduleBackgroundRunIn();
}
