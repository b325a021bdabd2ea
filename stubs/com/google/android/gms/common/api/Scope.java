package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' OAuth scope.
 */
public final class Scope
{
	private final String scopeUri;

	public Scope(String scopeUri)
	{
		// Takes null or empty; Play services throws.
		this.scopeUri = scopeUri;
	}
}
