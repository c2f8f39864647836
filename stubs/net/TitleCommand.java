package net;

// SKELETON
public class TitleCommand {
}
