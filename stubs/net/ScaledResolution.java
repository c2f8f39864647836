package net;

public class ScaledResolution {
}
