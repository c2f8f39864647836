package net;

public class ArmorItem {
}
