package common;

/**
 * Stand-in for Google Play services' account accessor (a type only).
 */
public interface AccountAccessor
{
}
