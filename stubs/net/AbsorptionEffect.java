package net;

public class AbsorptionEffect {
}
