package net;

public class FlagStore {
}
