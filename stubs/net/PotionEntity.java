package net;

public class PotionEntity {
}
