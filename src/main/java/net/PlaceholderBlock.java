/*
 * An empty AbstractComponent subclass that adds no fields or behaviour.
 */
package net;

public class PlaceholderBlock extends AbstractComponent {

}
