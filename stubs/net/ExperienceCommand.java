package net;

// SKELETON
public class ExperienceCommand {
}
