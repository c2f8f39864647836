/*
 * AbstractComponent subtype that adds no fields or behaviour of its own.
 */
package net;

public class EmptyResult extends AbstractComponent {
}
