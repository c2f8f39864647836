package net;

public class Version {
}
