package net;

public class CraftingScreen {
}
