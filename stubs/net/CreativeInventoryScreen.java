package net;

public class CreativeInventoryScreen {
}
