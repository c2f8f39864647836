package net;

// SKELETON
public class PublishCommand {
}
