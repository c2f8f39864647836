package net;

public class ShaderOption {
}
