package net;

public class SwitchTable {
}
