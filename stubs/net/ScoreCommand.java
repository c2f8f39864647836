package net;

// SKELETON
public class ScoreCommand {
}
