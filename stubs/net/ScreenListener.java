package net;

public class ScreenListener {
}
