package net;

public class ContainerSlots {
}
