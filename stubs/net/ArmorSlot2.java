package net;

public class ArmorSlot2 {
}
