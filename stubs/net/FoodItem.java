package net;

public class FoodItem {
}
