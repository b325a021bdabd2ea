package signinclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.signin.SignInClient;

import com.google.android.gms.common.api.GoogleApiClient;

import common.AccountAccessor;
import common.ClientConfig;

/**
 * Stand-in for Google Play services' sign-in client; the sign-in service is not rebuilt and
 * nothing is bound. It keeps what it is built with and the account state it is given.
 */
public class SignInClientImpl implements SignInClient
{
	public static final String KEY_ACCOUNT = "account";

	private final Context context;
	private final Looper looper;
	private final boolean requiresSignIn;
	private final ClientConfig settings;
	private final Bundle options;
	private final GoogleApiClient.ConnectionCallbacks callbacks;
	private final GoogleApiClient.OnConnectionFailedListener failed;

	private AccountAccessor accountAccessor;
	private boolean accountFlag;
	private SignInResult result;

	public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientConfig settings, Bundle options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed)
	{
		this.context = context;
		this.looper = looper;
		this.requiresSignIn = requiresSignIn;
		this.settings = settings;
		this.options = options;
		this.callbacks = callbacks;
		this.failed = failed;
	}

	/**
	 * The client's options, derived from the settings: the account that the client works for.
	 */
	public static Bundle createOptions(ClientConfig settings)
	{
		Bundle options = new Bundle();
		options.putParcelable(KEY_ACCOUNT, settings.getAccount());
		return options;
	}

	public ClientConfig getSettings()
	{
		return settings;
	}

	public Bundle getOptions()
	{
		return options;
	}

	@Override
	public void resolveAccount(AccountAccessor accountAccessor, boolean enabled)
	{
		// Only stored: no sign-in request is made, so a result arrives only through
		// onResultReceived.
		this.accountAccessor = accountAccessor;
		this.accountFlag = enabled;
	}

	@Override
	public void onResultReceived(SignInResult result)
	{
		this.result = result;
	}

	@Override
	public void clearAccountState()
	{
		accountAccessor = null;
		accountFlag = false;
		result = null;
	}

	@Override
	public void signOut()
	{
		clearAccountState();
	}
}
