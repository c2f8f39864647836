package net;

public class EggBehavior {
}
