package net;

public class HorseInventoryScreen {
}
