package net;

public class GameOpts {
}
