package net;

public class InGameHud {
}
