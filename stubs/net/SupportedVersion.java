package net;

public class SupportedVersion {
}
