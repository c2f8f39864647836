package net;

public class SpawnEggBehavior {
}
