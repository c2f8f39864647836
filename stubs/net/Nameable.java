package net;

public class Nameable {
}
