package net;

public class DispenserScreen {
}
