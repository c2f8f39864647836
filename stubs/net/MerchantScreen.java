package net;

public class MerchantScreen {
}
