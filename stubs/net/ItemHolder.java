package net;

public class ItemHolder {
}
