package net;

public class CategoryIconWidget {
}
