package net;

public class GameOpt {
}
