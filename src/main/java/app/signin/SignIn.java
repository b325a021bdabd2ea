/*
 * Builds the sign-in Api entries and the profile and email scopes once, at class load. API uses
 * SignInClientBuilder and INTERNAL_API uses SignInFallbackBuilder, each paired with its own
 * ClientKey.
 */
package app.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class SignIn
{
	public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
	public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey();

	public static final Api.AbstractClientBuilder CLIENT_BUILDER;
	static final Api.AbstractClientBuilder INTERNAL_CLIENT_BUILDER;
	public static final Scope PROFILE_SCOPE;
	public static final Scope EMAIL_SCOPE;
	public static final Api API;
	public static final Api INTERNAL_API;

	/**
	 * The ClientKey fields are declared above this block, so they are already set when the Api
	 * constructors receive them.
	 */
	static
	{
		CLIENT_BUILDER = new SignInClientBuilder();
		INTERNAL_CLIENT_BUILDER = new SignInFallbackBuilder();

		PROFILE_SCOPE = new Scope(Scopes.PROFILE);

		EMAIL_SCOPE = new Scope(Scopes.EMAIL);

		API = new Api("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);

		INTERNAL_API = new Api("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
	}
}
