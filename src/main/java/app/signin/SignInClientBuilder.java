/*
 * Builder behind SignIn.API that creates the sign-in client. buildClient passes the context,
 * looper, settings and callbacks to SignInClientImpl. The options it passes are produced from the
 * same settings by SignInClientImpl.createOptions.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ClientConfig;
import signinclient.SignInClientImpl;

final class SignInClientBuilder extends Api.AbstractClientBuilder
{
	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientConfig settings, Object rawOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed)
	{
		SignInOptions options = (SignInOptions) rawOptions;

		return new SignInClientImpl(context, looper, true, settings, SignInClientImpl.createOptions(settings), callbacks, failed);
	}
}
