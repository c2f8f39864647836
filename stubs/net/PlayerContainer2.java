package net;

public class PlayerContainer2 {
}
