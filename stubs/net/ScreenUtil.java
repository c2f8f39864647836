package net;

public class ScreenUtil {
}
