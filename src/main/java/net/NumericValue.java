/*
 * Joins Texture2 and Refreshable into one type that adds no members.
 */
package net;

public interface NumericValue
extends Texture2,
Refreshable
{
}
