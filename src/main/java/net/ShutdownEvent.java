package net;

/**
 * Posted once when the client shuts down.
 */
public class ShutdownEvent extends AbstractComponent {
}
