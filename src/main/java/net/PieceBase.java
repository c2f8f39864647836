/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package net;

public abstract class PieceBase {}
