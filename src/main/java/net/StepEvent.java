package net;

/**
 * Posted when the player steps up a block.
 */
public class StepEvent extends AbstractComponent {
}
