package net;

public class LevelItem {
}
