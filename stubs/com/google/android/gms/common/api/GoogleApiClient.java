package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' API client; only its listener types are used.
 */
public abstract class GoogleApiClient
{
	public interface ConnectionCallbacks
	{
	}

	public interface OnConnectionFailedListener
	{
	}
}
