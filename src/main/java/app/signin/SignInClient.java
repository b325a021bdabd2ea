/*
 * Api.Client contract for sign-in: resolving an account, receiving a SignInResult, clearing
 * account state and signing out.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

import common.AccountAccessor;
import signinclient.SignInResult;

public interface SignInClient extends Api.Client
{
	void resolveAccount(AccountAccessor accountAccessor, boolean enabled);

	void onResultReceived(SignInResult result);

	void clearAccountState();

	void signOut();
}
