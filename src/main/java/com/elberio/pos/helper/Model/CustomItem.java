package com.elberio.pos.helper.Model;

/**
 * Plain mutable holder; money and timestamp both default to 0.
 */
public class CustomItem {
    public int money;
    public long timestamp;

}
