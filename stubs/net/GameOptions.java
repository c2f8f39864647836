package net;

public class GameOptions {
}
