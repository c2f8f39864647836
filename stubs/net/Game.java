package net;

public class Game {
}
