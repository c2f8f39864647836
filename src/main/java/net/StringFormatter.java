/*
 * Callback that turns an index, a text and a float value into a string.
 */
package net;

public interface StringFormatter {
   String format(int index, String text, float value);
}
