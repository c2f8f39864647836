package net;

public class HealthBoostEffect {
}
