package net;

public class Game3 {
}
