package net;

public class GuardRegistry {
}
