package net;

public class ScreenId {
}
