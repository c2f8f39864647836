package net;

/**
 * Posted when the player jumps.
 */
public class JumpEvent extends AbstractComponent {
}
