package net;

public class HopperScreen {
}
