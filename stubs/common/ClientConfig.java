package common;

import android.accounts.Account;

/**
 * Stand-in for Google Play services' client settings: the account that the client works for.
 */
public final class ClientConfig
{
	private final Account account;

	public ClientConfig(Account account)
	{
		this.account = account;
	}

	public Account getAccount()
	{
		return account;
	}
}
