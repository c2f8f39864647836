package net;

public class BlockCollisionEvent extends AbstractComponent {
}
