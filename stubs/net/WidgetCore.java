package net;

public class WidgetCore {
}
