package net;

public class FormatUtil {
}
