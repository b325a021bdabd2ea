package common;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for Google Play services' object helpers.
 */
public final class ObjectUtils
{
	/** Null-safe equality. */
	public static boolean equal(Object a, Object b)
	{
		return Objects.equals(a, b);
	}

	/** A hash over the values, in order. */
	public static int hash(Object... values)
	{
		return Arrays.hashCode(values);
	}
}
