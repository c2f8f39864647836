/*
 * Declares an empty class with no fields, methods or superclass.
 */
package net;

public class PlaceholderFeature {
}
