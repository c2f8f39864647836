package net;

public class PotionDispenser {
}
