package net;

public class FurnaceScreen {
}
