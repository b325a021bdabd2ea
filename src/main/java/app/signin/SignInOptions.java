/*
 * Immutable ApiOptions for sign-in that compare by value over nine fields. The constructor sets
 * every field to false or null whatever its arguments are, so every instance holds the same
 * values. Any two instances, DEFAULT included, are therefore equal and share one hash code.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

import common.ObjectUtils;

public final class SignInOptions implements Api.ApiOptions
{
	/**
	 * The constructor is package-private, so code outside app.signin cannot create its own
	 * instance and must use this one.
	 */
	public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null, null);

	private final boolean requestIdToken;
	private final boolean requestServerAuthCode;
	private final String serverClientId;
	private final boolean forceCodeRefresh;

	private final boolean requestEmail;
	private final String accountName;
	private final String hostedDomain;
	private final Long expiryTime;
	private final Long lastRefreshTime;

	// The arguments are ignored; every option is fixed to its default value.
	SignInOptions(boolean requestIdTokenIn, boolean requestServerAuthCodeIn, String serverClientIdIn, boolean forceCodeRefreshIn, String accountNameIn, String hostedDomainIn, boolean requestEmailIn, Long expiryTimeIn, Long lastRefreshTimeIn, SignInOptionsBuilder fallback)
	{
		requestIdToken = false;
		requestServerAuthCode = false;
		serverClientId = null;
		forceCodeRefresh = false;
		requestEmail = false;
		accountName = null;
		hostedDomain = null;
		expiryTime = null;
		lastRefreshTime = null;
	}

	/**
	 * Compares the fields one pair at a time and returns false at the first mismatch. The booleans
	 * are compared with != and the String and Long fields through ObjectUtils.equal.
	 */
	@Override
	public final boolean equals(Object o)
	{
		if(o == this)
		{
			return true;
		}

		// instanceof is false for null, so a null argument returns false here before any field is
		// read.
		if(!(o instanceof SignInOptions))
		{
			return false;
		}

		SignInOptions other = (SignInOptions) o;

		if(requestIdToken != other.requestIdToken)
		{
			return false;
		}

		if(requestServerAuthCode != other.requestServerAuthCode)
		{
			return false;
		}

		if(!ObjectUtils.equal(serverClientId, other.serverClientId))
		{
			return false;
		}

		if(forceCodeRefresh != other.forceCodeRefresh)
		{
			return false;
		}

		if(requestEmail != other.requestEmail)
		{
			return false;
		}

		if(!ObjectUtils.equal(accountName, other.accountName))
		{
			return false;
		}

		if(!ObjectUtils.equal(expiryTime, other.expiryTime))
		{
			return false;
		}

		if(!ObjectUtils.equal(lastRefreshTime, other.lastRefreshTime))
		{
			return false;
		}

		if(!ObjectUtils.equal(hostedDomain, other.hostedDomain))
		{
			return false;
		}

		return true;
	}

	/**
	 * Hashes the same nine fields that equals compares, so instances that are equal always get the
	 * same hash code.
	 */
	@Override
	public final int hashCode()
	{
		return ObjectUtils.hash(requestIdToken, requestServerAuthCode, serverClientId, forceCodeRefresh, requestEmail, accountName, hostedDomain, expiryTime, lastRefreshTime);
	}
}
