package net;

public class InventoryUtil {
}
