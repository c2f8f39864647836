package net;

public class CreativeScreen {
}
