package net;

public class WidgetProxy {
}
