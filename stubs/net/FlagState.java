package net;

public class FlagState {
}
