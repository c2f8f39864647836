package net;

public class WorldContainer {
}
