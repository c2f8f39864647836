package net;

public class CategoryIndex {
}
