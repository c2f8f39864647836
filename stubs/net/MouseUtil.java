package net;

public class MouseUtil {
}
