package net;

// Stand-in for the host client's connected texture properties of one block (not rebuilt here).
public class Block3 {
}
