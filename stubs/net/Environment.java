package net;

public class Environment {
}
