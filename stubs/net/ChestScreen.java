package net;

public class ChestScreen {
}
