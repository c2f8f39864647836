package net;

/**
 * Posted when the player's strafe input is applied.
 */
public class StrafeEvent extends AbstractComponent {
}
