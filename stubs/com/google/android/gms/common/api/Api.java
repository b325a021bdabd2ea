package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import common.ClientConfig;

/**
 * Stand-in for Google Play services' API descriptor: a name, the builder of its clients and the
 * key its clients are found under.
 */
public final class Api
{
	private final String name;
	private final AbstractClientBuilder clientBuilder;
	private final ClientKey clientKey;

	public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey)
	{
		// Takes a null builder or key; Play services throws on either.
		this.name = name;
		this.clientBuilder = clientBuilder;
		this.clientKey = clientKey;
	}

	public static final class ClientKey
	{
	}

	public abstract static class AbstractClientBuilder
	{
		public abstract Client buildClient(Context context, Looper looper, ClientConfig settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed);
	}

	public interface Client
	{
	}

	public interface ApiOptions
	{
	}
}
