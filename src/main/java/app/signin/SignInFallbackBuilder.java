/*
 * Builder behind SignIn.INTERNAL_API whose buildClient never returns a client. It hands rawOptions
 * to a helper and then ends with throw null, which raises a NullPointerException.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ClientConfig;

final class SignInFallbackBuilder extends Api.AbstractClientBuilder
{
	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientConfig settings, Object rawOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed)
	{
		android.support.v4.media.session.b_2.a(rawOptions);

		// Building this client is not supported; it always throws.
		throw null;
	}
}
