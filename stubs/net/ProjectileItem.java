package net;

public class ProjectileItem {
}
