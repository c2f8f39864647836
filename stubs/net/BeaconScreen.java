package net;

public class BeaconScreen {
}
