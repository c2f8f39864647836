package net;

// SKELETON
public class TitleAction {
}
