/*
 * Declares an empty public class with no members of its own.
 */
package t0;

public class o {
}
