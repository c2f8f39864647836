/*
 * Declares an unchecked Error subtype that adds no fields or behavior.
 */
package net;

public class ChunkError extends Error
{
    
}
