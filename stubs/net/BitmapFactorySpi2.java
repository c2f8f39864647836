package net;

public class BitmapFactorySpi2 {
}
