package net;

// SKELETON
public class ResetPlayersCommand2 {
}
