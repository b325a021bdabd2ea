package app.signin;

/**
 * Builder handed to SignInOptions' constructor; the constructor ignores it.
 */
public final class SignInOptionsBuilder
{
}
