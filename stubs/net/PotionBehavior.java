package net;

public class PotionBehavior {
}
