package b0;

/**
 * Stand-in for the Facebook SDK's callback manager (a type only).
 */
public class l_2 {
}
