package net;

public class ToolItem {
}
