/*
 * Checks the sign-in client builders under Robolectric: CLIENT_BUILDER yields a SignInClientImpl
 * carrying the given settings and their account, every SignInOptions compares equal whatever its
 * arguments, and wrong or unusable inputs throw.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import common.ClientConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signinclient.SignInClientImpl;

@RunWith(RobolectricTestRunner.class)
public class SignInTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Settings carry one account; the first test expects it copied into the client's options
	 * bundle under KEY_ACCOUNT.
	 */
	private final ClientConfig settings = new ClientConfig(new Account("player@example.org", "com.google"));

	@Test
	public void clientBuiltFromTheSettings()
	{
		SignInClientImpl client = (SignInClientImpl) SignIn.CLIENT_BUILDER.buildClient(context, Looper.getMainLooper(), settings, SignInOptions.DEFAULT, null, null);
		assertSame(settings, client.getSettings());
		assertEquals(settings.getAccount(), client.getOptions().getParcelable(SignInClientImpl.KEY_ACCOUNT));
	}

	@Test
	public void everyOptionsInstanceIsEqual()
	{
		// Though built from arbitrary arguments, this instance must equal DEFAULT and share its
		// hash code.
		SignInOptions other = new SignInOptions(true, true, "server", true, "name", "domain", true, 1L, 2L, null);
		assertEquals(SignInOptions.DEFAULT, other);
		assertEquals(SignInOptions.DEFAULT.hashCode(), other.hashCode());
	}

	@Test
	public void buildersThatRefuse()
	{
		assertThrows(ClassCastException.class, () -> SignIn.CLIENT_BUILDER.buildClient(context, Looper.getMainLooper(), settings, "not options", null, null));
		// INTERNAL_CLIENT_BUILDER fails with NullPointerException even on DEFAULT options, while a
		// non-SignInOptions object makes CLIENT_BUILDER's cast fail.
		assertThrows(NullPointerException.class, () -> SignIn.INTERNAL_CLIENT_BUILDER.buildClient(context, Looper.getMainLooper(), settings, SignInOptions.DEFAULT, null, null));
	}
}
