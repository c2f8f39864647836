package net;

public class BaseContainerScreen {
}
