package net;

public class PickaxeItem {
}
