package net;

public class Egg {
}
