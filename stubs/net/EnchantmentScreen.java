package net;

public class EnchantmentScreen {
}
