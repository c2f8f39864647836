package net;

public class HoverUtil {
}
