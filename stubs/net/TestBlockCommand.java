package net;

// SKELETON
public class TestBlockCommand {
}
