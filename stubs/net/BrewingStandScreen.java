package net;

public class BrewingStandScreen {
}
