/*
 * An empty public class with no fields, methods or constructors.
 */
package se.jaldevio.Utilities;

public class Utils {
}
