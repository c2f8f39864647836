package net;

/**
 * Posted by the player once per tick before its movement update.
 */
public class UpdateEvent extends AbstractComponent {
}
