package net;

// SKELETON
public class ScoreAction {
}
