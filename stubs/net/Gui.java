package net;

public class Gui {
}
