package net;

public class Inventory2 {
}
