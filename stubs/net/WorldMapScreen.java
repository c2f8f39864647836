package net;

public class WorldMapScreen {
}
