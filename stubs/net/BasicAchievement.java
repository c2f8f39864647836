package net;

public class BasicAchievement {
}
