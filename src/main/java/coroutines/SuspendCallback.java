package coroutines;

/**
 * The continuation handed to a suspending call, which resumes the caller when the call completes.
 */
public interface SuspendCallback
{
}
