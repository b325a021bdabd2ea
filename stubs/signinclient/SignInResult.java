package signinclient;

/**
 * Stand-in for Google Play services' sign-in result (a type only).
 */
public class SignInResult
{
}
