package net;

public class WitherSkull {
}
