/*
 * Unchecked exception that holds a message and the ScaledSpriteEntry it concerns.
 */
package net;

public class ConfigException extends RuntimeException
{
    private final ScaledSpriteEntry cause;

    public ConfigException(ScaledSpriteEntry scaledspriteentry, String s)
    {
        super(s);
        this.cause = scaledspriteentry;
    }
}
