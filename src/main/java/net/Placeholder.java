/*
 * Declares an empty public class with no members.
 */
package net;

public class Placeholder {
}
