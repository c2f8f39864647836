package net;

public class GameOption {
}
