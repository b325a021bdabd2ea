package android.support.v4.media.session;

/**
 * Stand-in for a support-library helper that SignInFallbackBuilder calls on its options before
 * it throws; nothing here depends on what it does, so it does nothing.
 */
public final class b_2
{
	public static void a(Object value)
	{
	}
}
