package C2;

/**
 * Stand-in for the OneSignal push SDK's log levels.
 */
public enum c_2 {
    VERBOSE
}
