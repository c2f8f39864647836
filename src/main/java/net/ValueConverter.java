package net;

/**
 * Lets callers label, match, type and turn values into text.
 */
public interface ValueConverter {
String getLabel();

boolean matches(Object value);

Class getValueType();

String toText(Object value);
}
