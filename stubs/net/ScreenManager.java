package net;

public class ScreenManager {
}
