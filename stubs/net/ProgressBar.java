package net;

public class ProgressBar {
}
