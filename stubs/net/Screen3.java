package net;

public class Screen3 {
}
