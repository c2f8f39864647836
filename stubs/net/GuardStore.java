package net;

public class GuardStore {
}
