package net;

public class ItemShape {
}
